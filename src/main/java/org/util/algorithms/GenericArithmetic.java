package org.util.algorithms;

/**
 * Arithmetic over one numeric type, with the constants zero, one and hundred.
 */
public interface GenericArithmetic<T> {

    public T abs(T x);

    public T divides(T x, T y);

    public T hundred();

    public T minus(T x, T y);

    public T multiplies(T x, T y);

    public T negate(T x);

    public T one();

    public T plus(T x, T y);

    public T zero();
}
