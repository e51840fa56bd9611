package org.util.algorithms;

public class GenericArithmeticUtils {

    /**
     * x itself when it is not below the arithmetic's zero, else its negation.
     */
    public static <T extends Comparable<T>> T genericAbs(final GenericArithmetic<T> arithmetic, final T x) {
        return x.compareTo(arithmetic.zero()) < 0 ? arithmetic.negate(x) : x;
    }
}
