// Stand-in for the Rice PLT utility library's Quad, holding only the members this library calls.
package edu.rice.cs.plt.tuple;

/**
 * An immutable 4-tuple of values; any may be null. Built through {@link #make}.
 */
public class Quad<T1, T2, T3, T4> {
    private final T1 _first;
    private final T2 _second;
    private final T3 _third;
    private final T4 _fourth;

    private Quad(T1 first, T2 second, T3 third, T4 fourth) {
        _first = first;
        _second = second;
        _third = third;
        _fourth = fourth;
    }

    public static <T1, T2, T3, T4> Quad<T1, T2, T3, T4> make(T1 first, T2 second, T3 third, T4 fourth) {
        return new Quad<T1, T2, T3, T4>(first, second, third, fourth);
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

    public T4 fourth() {
        return _fourth;
    }
}
