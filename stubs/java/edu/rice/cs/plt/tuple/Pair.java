// Stand-in for the Rice PLT utility library's Pair, holding only the members this library calls.
package edu.rice.cs.plt.tuple;

/**
 * An immutable pair of values; either may be null.
 */
public class Pair<T1, T2> {
    private final T1 _first;
    private final T2 _second;

    public Pair(T1 first, T2 second) {
        _first = first;
        _second = second;
    }

    public T1 first() {
        return _first;
    }

    public T2 second() {
        return _second;
    }
}
