// Stand-in for the server's PlayerInventory: 36 storage slots.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        // Has no armor or off-hand slots, unlike the server's.
        super(InventoryType.PLAYER, 36);
    }
}
