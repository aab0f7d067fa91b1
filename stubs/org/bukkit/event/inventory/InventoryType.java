// Stand-in for the server's InventoryType.
package org.bukkit.event.inventory;

/**
 * Holds only three of the server's many types.
 */
public enum InventoryType {
    ANVIL, SMITHING, PLAYER
}
