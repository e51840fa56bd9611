package org.util.iterator;

import edu.rice.cs.plt.iter.ReadOnlyIterator;
import edu.rice.cs.plt.tuple.Pair;

import java.util.Iterator;

/**
 * Read-only iterator that zips two iterators into pairs, so remove is not supported.
 */
public class PairIterator<T1, T2> extends ReadOnlyIterator<Pair<T1, T2>> {
    private final Iterator<T1>  iterator1;
    private final Iterator<T2>  iterator2;

    /*###########################################################
     *  Static Methods
     ###########################################################*/

    /**
     * @return  pair iterator from the supplied {@code iterator1}
     *          and {@code iterator2}
     */
    public static <U1, U2> PairIterator<U1, U2> makePairIterator(Iterator<U1> iterator1,
            Iterator<U2> iterator2) {
        return new PairIterator<U1, U2>(iterator1, iterator2);
    }

    /*###########################################################
     *  Accessors
     ###########################################################*/

    /**
     * Returns the first iterator this class is using.
     */
    public Iterator<T1> getFirstIterator() {
        // Returns the live iterator, so advancing it also advances this pair iterator.
        return iterator1;
    }

    /**
     * Returns the second iterator this class is using.
     */
    public Iterator<T2> getSecondIterator() {
        return iterator2;
    }

    /*###########################################################
     *  Overriding Methods
     ###########################################################*/

    @Override
    public boolean hasNext() {
        // Ends with the shorter iterator, e.g. sources of 3 and 5 elements give 3 pairs. The 2
        // left over are never returned.
        return iterator1.hasNext() && iterator2.hasNext();
    }

    @Override
    public Pair<T1, T2> next() {
        // iterator1 is advanced first. If only iterator2 is exhausted, iterator1 has already lost
        // an element when NoSuchElementException is thrown.
        return new Pair<T1, T2>(iterator1.next(), iterator2.next());
    }

    /*###########################################################
     *  Constructors
     ###########################################################*/

    /**
     * Creates a new pair iterator using the supplied {@code iterator1}
     * and {@code iterator2}.
     */
    public PairIterator(Iterator<T1> iterator1, Iterator<T2> iterator2) {
        this.iterator1 = iterator1;
        this.iterator2 = iterator2;
    }
}
