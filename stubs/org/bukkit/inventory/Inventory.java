// Stand-in for the server's Inventory: numbered slots of one inventory type.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final ItemStack[] slots;

    public Inventory(InventoryType type, int size) {
        this.type = type;
        this.slots = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /**
     * Puts each item into the first empty slot; returns, by argument index, those that found none.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        // Never merges into a partly filled matching stack or splits by maximum stack size, as the
        // server's addItem does.
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = firstEmpty();
            if (slot < 0) {
                leftover.put(i, items[i]);
            } else {
                slots[slot] = items[i];
            }
        }
        return leftover;
    }

    private int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] == null || slots[slot].getType() == Material.AIR) return slot;
        }
        return -1;
    }
}
