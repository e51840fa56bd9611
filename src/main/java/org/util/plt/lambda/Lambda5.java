package org.util.plt.lambda;

/**
 * A function of five arguments.
 */
public interface Lambda5<T1, T2, T3, T4, T5, R> {

    public R value(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5);
}
