package org.util.iterator;

import edu.rice.cs.plt.iter.ReadOnlyIterator;
import edu.rice.cs.plt.tuple.Triple;

import java.util.Iterator;

/**
 * A class for iterating over 3-Tuples.
 *
 * @param <Type1>   3-Tuple first argument type
 * @param <Type2>   3-Tuple second argument type
 * @param <Type3>   3-Tuple third argument type
 */
public class TripleIterator<Type1, Type2, Type3>
    extends ReadOnlyIterator<Triple<Type1, Type2, Type3>>
{
    private final Iterator<Type1>   iterator1;
    private final Iterator<Type2>   iterator2;
    private final Iterator<Type3>   iterator3;

    /**
     * Constructs a generic 3-Tuple iterator from a 2-Tuple iterator and
     * a single third type iterator.
     *
     * @param pairIterator  pair iterator to decompose
     * @param iterator3     third type iterator
     */
    public TripleIterator(PairIterator<Type1, Type2> pairIterator, Iterator<Type3> iterator3) {
        // Takes over the pair iterator's two underlying iterators. Both objects then share them,
        // so advancing either one moves the other as well.
        this(pairIterator.getFirstIterator(), pairIterator.getSecondIterator(), iterator3);
    }

    /*###########################################################
     *  Static Methods
     ###########################################################*/

    /**
     * @return  triple iterator from the supplied {@code iterator1}
     *          , {@code iterator2} and {@code iterator3}
     */
    public static <T1, T2, T3> TripleIterator<T1, T2, T3> makeTripleIterator(
            Iterator<T1> iterator1, Iterator<T2> iterator2, Iterator<T3> iterator3) {
        return new TripleIterator<T1, T2, T3>(iterator1, iterator2, iterator3);
    }

    /*###########################################################
     *  Accessors
     ###########################################################*/

    /**
     * Returns the first iterator this class is using.
     */
    public Iterator<Type1> getFirstIterator() {
        // Returns the live iterator, so advancing it also advances this triple iterator.
        return iterator1;
    }

    /**
     * Returns the second iterator this class is using.
     */
    public Iterator<Type2> getSecondIterator() {
        return iterator2;
    }

    /**
     * Returns the third iterator this class is using.
     */
    public Iterator<Type3> getThirdIterator() {
        return iterator3;
    }

    /*###########################################################
     *  Overriding Methods
     ###########################################################*/

    @Override
    public boolean hasNext() {
        // Ends with the shortest iterator, e.g. lengths 4, 2 and 7 give 2 triples.
        return iterator1.hasNext() && iterator2.hasNext()
            && iterator3.hasNext();
    }

    @Override
    public Triple<Type1, Type2, Type3> next() {
        // Arguments are evaluated left to right. If a later iterator is exhausted, the earlier
        // ones have already advanced when NoSuchElementException is thrown.
        return new Triple<Type1, Type2, Type3>(
            iterator1.next(), iterator2.next(), iterator3.next());
    }

    /*###########################################################
     *  Constructors
     ###########################################################*/

    /**
     * Creates a new triple iterator using the supplied {@code iterator1},
     * {@code iterator2} and {@code iterator3}.
     */
    public TripleIterator(Iterator<Type1> iterator1, Iterator<Type2> iterator2,
            Iterator<Type3> iterator3) {
        this.iterator1 = iterator1;
        this.iterator2 = iterator2;
        this.iterator3 = iterator3;
    }
}
