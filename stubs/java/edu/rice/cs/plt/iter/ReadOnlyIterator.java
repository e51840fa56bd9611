// Stand-in for the Rice PLT utility library's ReadOnlyIterator, holding only the members this library calls.
package edu.rice.cs.plt.iter;

import java.util.Iterator;

/**
 * An iterator whose {@link #remove} is not supported.
 */
public abstract class ReadOnlyIterator<T> implements Iterator<T> {

    /** Always throws UnsupportedOperationException. */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
