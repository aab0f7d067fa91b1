/*
 * Converts values of type T to and from NBT under a key; fuzzyMatch rejects every value by
 * default.
 */
package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

import javax.annotation.Nonnull;

public interface NBTHandler<T> {

    void set(@Nonnull ReadWriteNBT nbt, @Nonnull String key, @Nonnull T value);

    T get(@Nonnull ReadableNBT nbt, @Nonnull String key);

    default boolean fuzzyMatch(Object value) {
        return false;
    }

}
