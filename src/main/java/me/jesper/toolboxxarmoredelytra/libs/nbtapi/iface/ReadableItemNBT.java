package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

/**
 * Stores a reference to a mutable ItemStack
 */
public interface ReadableItemNBT extends ReadableNBT {

    /**
     * Check if there is any NBT data on this item<br>
     * NBT data can also be added by Bukkit, E.g. enchantments
     *
     * @return true if there is NBT data
     */
    boolean hasNBTData();

}
