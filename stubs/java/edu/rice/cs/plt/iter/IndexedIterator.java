// Stand-in for the Rice PLT utility library's IndexedIterator, holding only the members this library calls.
package edu.rice.cs.plt.iter;

import java.util.NoSuchElementException;

/**
 * Iterates over indexes 0 to size() - 1, returning get(index) for each. size() is asked again on
 * every hasNext(), so a source that grows or shrinks while iterating is followed.
 */
public abstract class IndexedIterator<T> extends ReadOnlyIterator<T> {
    private int _index = 0;

    protected abstract int size();

    protected abstract T get(int index);

    @Override
    public boolean hasNext() {
        return _index < size();
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(_index++);
    }
}
