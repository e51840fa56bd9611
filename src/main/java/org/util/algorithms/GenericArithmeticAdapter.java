/*
 * Adapts a jga Arithmetic to the GenericArithmetic interface. The arithmetic operations and the
 * constants zero and one are forwarded to the wrapped instance. The constant hundred is held by
 * the adapter itself, since it is supplied at construction. GenericArithmeticFactory builds and
 * registers one adapter per numeric type.
 */
package org.util.algorithms;

import net.sf.jga.fn.arithmetic.Arithmetic;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class GenericArithmeticAdapter<T extends Number & Comparable<T>> implements GenericArithmetic<T> {

    private final Arithmetic<T> arithmetic;
    private final T hundred;

    @Override
    public T abs(T x) {
        // abs is not forwarded: the adapter passes itself and x to
        // GenericArithmeticUtils.genericAbs.
        return GenericArithmeticUtils.genericAbs(this, x);
    }

    @Override
    public T divides(T x, T y) {
        return arithmetic.divides(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every field reflectively, so two adapters match only when their wrapped
        // arithmetic and their hundred values are equal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public T hundred() {
        return hundred;
    }

    @Override
    public T minus(T x, T y) {
        return arithmetic.minus(x, y);
    }

    @Override
    public T multiplies(T x, T y) {
        return arithmetic.multiplies(x, y);
    }

    @Override
    public T negate(T x) {
        return arithmetic.negate(x);
    }

    @Override
    public T one() {
        return arithmetic.one();
    }

    @Override
    public T plus(T x, T y) {
        return arithmetic.plus(x, y);
    }

    @Override
    public T zero() {
        return arithmetic.zero();
    }

    //ctor
    public GenericArithmeticAdapter(Arithmetic<T> _arithmetic, T _hundred) {
        this.arithmetic = _arithmetic;
        this.hundred = _hundred;
    }

}
