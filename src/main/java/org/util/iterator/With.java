/*
 * Wraps an Iterable or an array so that iterating yields each element paired with its zero-based
 * position through Indexed.indexed. Both versions use the same counter-based iterator and reject
 * remove.
 */
package org.util.iterator;

import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class With {
    public static <T> Iterable<Indexed<T>> index(final Iterable<T> values) {
        return new Iterable<Indexed<T>>() {
            @Override
            public Iterator<Indexed<T>> iterator() {
                return new Iterator<Indexed<T>>() {
                    int index = 0;

                    @Override
                    public boolean hasNext() {
                        // Recounts values on every call through Iterables.size, and next reads by
                        // position with Iterables.get, so each step goes back to the source
                        // instead of holding one underlying iterator.
                        return index < Iterables.size(values);
                    }

                    @Override
                    public Indexed<T> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }

                        // The post-increment passes the current index and then advances it. For
                        // values a and b this yields (a, 0), then (b, 1), and a third call throws
                        // NoSuchElementException.
                        return Indexed.indexed(Iterables.get(values, index), index++);
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    public static <T> Iterable<Indexed<T>> index(final T[] array) {
        return new Iterable<Indexed<T>>() {
            @Override
            public Iterator<Indexed<T>> iterator() {
                return new Iterator<Indexed<T>>() {
                    int index = 0;

                    @Override
                    public boolean hasNext() {
                        // Reads the array itself on each call, so writes to its slots after
                        // wrapping show up in later elements.
                        return index < array.length;
                    }

                    @Override
                    public Indexed<T> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }

                        return Indexed.indexed(array[index], index++);
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }
}
