/*
 * Mutable typed NBT list that adds the java.util.List mutation methods on top of the read-only
 * list view. The index-based add, set and remove calls address positions within this list.
 */
package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

import java.util.Collection;
import java.util.ListIterator;
import java.util.function.Predicate;

public interface ReadWriteNBTList<T> extends ReadableNBTList<T> {

    boolean add(T t);

    void add(int index, T element);

    T set(int index, T element);

    T remove(int index);

    void clear();

    boolean addAll(Collection<? extends T> c);

    boolean addAll(int index, Collection<? extends T> c);

    boolean removeAll(Collection<?> c);

    boolean retainAll(Collection<?> c);

    boolean removeIf(Predicate<? super T> filter);

    boolean remove(Object t);

    public ListIterator<T> listIterator(int index);

}
