package org.util.iterator;

import edu.rice.cs.plt.tuple.Pair;

import java.util.Iterator;

/**
 * Iterable that zips two iterables. Each iterator() call starts fresh iterators on both sources,
 * so it can be traversed again if the sources allow it.
 */
public class PairIterable<T1, T2> implements Iterable<Pair<T1, T2>> {
    private final Iterable<T1>  iterable1;
    private final Iterable<T2>  iterable2;

    /**
     * Returns a pair iterable from the supplied {@code iterable1}
     * and {@code iterable2}.
     */
    public static <U1, U2> PairIterable<U1, U2> makePairIterable(Iterable<U1> iterable1,
            Iterable<U2> iterable2) {
        return new PairIterable<U1, U2>(iterable1, iterable2);
    }

    /**
     * Returns an iterator for ({@code T1}, {@code T2}) pairs.
     */
    @Override
    public Iterator<Pair<T1, T2>> iterator() {
        // Pairs stop at the shorter source.
        return PairIterator.makePairIterator(iterable1.iterator(), iterable2.iterator());
    }
    /**
     * Creates a new pair iterable using the supplied {@code iterable1}
     * and {@code iterable2}.
     */
    public PairIterable(Iterable<T1> iterable1, Iterable<T2> iterable2) {
        this.iterable1 = iterable1;
        this.iterable2 = iterable2;
    }
}
