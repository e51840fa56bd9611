// Stand-in for the Rice PLT utility library's Triple, holding only the members this library calls.
package edu.rice.cs.plt.tuple;

/**
 * An immutable triple of values; any may be null.
 */
public class Triple<T1, T2, T3> {
    private final T1 _first;
    private final T2 _second;
    private final T3 _third;

    public Triple(T1 first, T2 second, T3 third) {
        _first = first;
        _second = second;
        _third = third;
    }

    public T1 first() {
        return _first;
    }

    public T2 second() {
        return _second;
    }

    public T3 third() {
        return _third;
    }
}
