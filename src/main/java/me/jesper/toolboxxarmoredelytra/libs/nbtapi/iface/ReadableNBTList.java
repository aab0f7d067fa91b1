/*
 * Read-only, iterable view of a typed NBT list, with List-style queries and its NBT element type.
 */
package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jesper.toolboxxarmoredelytra.libs.nbtapi.NBTType;

public interface ReadableNBTList<T> extends Iterable<T> {

    T get(int index);

    int size();

    NBTType getType();

    boolean isEmpty();

    boolean contains(Object t);

    int indexOf(Object t);

    boolean containsAll(Collection<?> c);

    int lastIndexOf(Object t);

    Object[] toArray();

    <E> E[] toArray(E[] a);

    List<T> subList(int from, int to);

    /**
     * Fills a new ArrayList from the iterator, so adding to or removing from the copy leaves this
     * NBT list unchanged.
     */
    default List<T> toListCopy() {
        List<T> list = new ArrayList<>();
        this.iterator().forEachRemaining(list::add);
        return list;
    }

}
