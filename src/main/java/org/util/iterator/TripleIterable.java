package org.util.iterator;

import edu.rice.cs.plt.tuple.Triple;

import java.util.Iterator;

/**
 * Iterable that zips three iterables into triples. Each iterator() call starts fresh iterators on
 * all three sources, so repeated traversal works if the sources allow it.
 */
public class TripleIterable<T1, T2, T3> implements Iterable<Triple<T1, T2, T3>> {
    private final Iterable<T1>  iterable1;
    private final Iterable<T2>  iterable2;
    private final Iterable<T3>  iterable3;

    /**
     * Returns a triple iterable from the supplied {@code iterable1},
     * {@code iterable2} and {@code iterable3}.
     */
    public static <U1, U2, U3> TripleIterable<U1, U2, U3> makeTripleIterable(
            Iterable<U1> iterable1, Iterable<U2> iterable2, Iterable<U3> iterable3) {
        return new TripleIterable<U1, U2, U3>(iterable1, iterable2, iterable3);
    }

    /**
     * Returns an iterator for ({@code T1}, {@code T2}, {@code T3}) triples.
     */
    @Override
    public Iterator<Triple<T1, T2, T3>> iterator() {
        // Triples stop at the shortest of the three sources.
        return TripleIterator.makeTripleIterator(
            iterable1.iterator(),
            iterable2.iterator(),
            iterable3.iterator());
    }
    /**
     * Creates a new triple iterable using the supplied {@code iterable1}
     * , {@code iterable2} and {@code iterable3}.
     */
    public TripleIterable(Iterable<T1> iterable1, Iterable<T2> iterable2,
            Iterable<T3> iterable3) {
        this.iterable1 = iterable1;
        this.iterable2 = iterable2;
        this.iterable3 = iterable3;
    }
}
