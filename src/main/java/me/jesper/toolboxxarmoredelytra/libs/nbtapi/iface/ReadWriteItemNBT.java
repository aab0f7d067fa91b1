package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

import java.util.function.BiConsumer;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Allows to read/write persistent container of custom data of an item<br>
 */
public interface ReadWriteItemNBT extends ReadWriteNBT, ReadableItemNBT {

    /**
     * Check if there is custom NBT data on this item
     *
     * @return true if there is custom NBT data
     */
    boolean hasCustomNbtData();

    /**
     * Removes the custom NBT data from this item<br>
     * This can also be called if there isn't any custom NBT data on this item, if not it will do nothing
     */
    void clearCustomNBT();

    /**
     * The consumer gets a read-only NBT view next to the item meta. The overload below narrows
     * that meta to the given class.
     */
    void modifyMeta(BiConsumer<ReadableNBT, ItemMeta> consumer);

    <T extends ItemMeta> void modifyMeta(Class<T> metaClass, BiConsumer<ReadableNBT, T> consumer);

}
