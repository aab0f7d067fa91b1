// Stand-in for the server's EquipmentSlotGroup.
package org.bukkit.inventory;

public enum EquipmentSlotGroup {
    CHEST
}
