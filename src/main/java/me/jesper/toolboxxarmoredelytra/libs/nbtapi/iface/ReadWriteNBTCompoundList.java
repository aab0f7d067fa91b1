/*
 * Mutable list of NBT compounds whose add methods return the new compound's handle, either empty
 * or from a given compound.
 */
package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

import java.util.function.Predicate;

public interface ReadWriteNBTCompoundList extends ReadableNBTList<ReadWriteNBT> {

    ReadWriteNBT addCompound();

    ReadWriteNBT addCompound(ReadableNBT nbt);

    ReadWriteNBT remove(int index);

    void clear();

    boolean removeIf(Predicate<? super ReadWriteNBT> filter);

}
