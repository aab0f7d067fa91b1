// Stand-in for the server's SmithingInventory: three inputs and the result in slot 3.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class SmithingInventory extends Inventory {
    public SmithingInventory() {
        super(InventoryType.SMITHING, 4);
    }
}
