// Stand-in for the Rice PLT utility library's LambdaUtil, holding only the members this library calls.
package edu.rice.cs.plt.lambda;

public final class LambdaUtil {

    private LambdaUtil() {
    }

    /**
     * @return A curried form of {@code lambda}, taking one argument at a time:
     *         curry(f).value(a).value(b).value(c).value(d) gives f.value(a, b, c, d). Each partial
     *         result keeps its own bound arguments, so it can be reused.
     */
    public static <T1, T2, T3, T4, R> Lambda<T1, Lambda<T2, Lambda<T3, Lambda<T4, R>>>> curry(
            final Lambda4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> lambda) {
        return new Lambda<T1, Lambda<T2, Lambda<T3, Lambda<T4, R>>>>() {
            @Override
            public Lambda<T2, Lambda<T3, Lambda<T4, R>>> value(final T1 arg1) {
                return new Lambda<T2, Lambda<T3, Lambda<T4, R>>>() {
                    @Override
                    public Lambda<T3, Lambda<T4, R>> value(final T2 arg2) {
                        return new Lambda<T3, Lambda<T4, R>>() {
                            @Override
                            public Lambda<T4, R> value(final T3 arg3) {
                                return new Lambda<T4, R>() {
                                    @Override
                                    public R value(T4 arg4) {
                                        return lambda.value(arg1, arg2, arg3, arg4);
                                    }
                                };
                            }
                        };
                    }
                };
            }
        };
    }
}
