// Stand-in for the server's AnvilInventory: two inputs, the result in slot 2, and the repair cost.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class AnvilInventory extends Inventory {
    private int repairCost;
    private int maximumRepairCost = 40;

    public AnvilInventory() {
        super(InventoryType.ANVIL, 3);
    }

    public int getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(int repairCost) {
        this.repairCost = repairCost;
    }

    public int getMaximumRepairCost() {
        return maximumRepairCost;
    }

    public void setMaximumRepairCost(int maximumRepairCost) {
        this.maximumRepairCost = maximumRepairCost;
    }
}
