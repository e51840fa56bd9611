// Stand-in for the Rice PLT utility library's IterUtil, holding only the members this library calls.
package edu.rice.cs.plt.iter;

import edu.rice.cs.plt.tuple.Pair;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IterUtil {

    private IterUtil() {
    }

    /**
     * Returns a lazy view pairing the elements of {@code iter1} and {@code iter2} by position. It
     * stops at the shorter source, and each iterator() call starts fresh iterators on both.
     */
    public static <T1, T2> Iterable<Pair<T1, T2>> zip(final Iterable<? extends T1> iter1,
            final Iterable<? extends T2> iter2) {
        return new Iterable<Pair<T1, T2>>() {
            @Override
            public Iterator<Pair<T1, T2>> iterator() {
                final Iterator<? extends T1> it1 = iter1.iterator();
                final Iterator<? extends T2> it2 = iter2.iterator();
                return new ReadOnlyIterator<Pair<T1, T2>>() {
                    @Override
                    public boolean hasNext() {
                        return it1.hasNext() && it2.hasNext();
                    }

                    @Override
                    public Pair<T1, T2> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        return new Pair<T1, T2>(it1.next(), it2.next());
                    }
                };
            }
        };
    }
}
