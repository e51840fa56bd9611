// Stand-in for the Rice PLT utility library's Lambda, holding only the members this library calls.
package edu.rice.cs.plt.lambda;

/**
 * A one-argument function.
 */
public interface Lambda<T, R> {
    R value(T arg);
}
