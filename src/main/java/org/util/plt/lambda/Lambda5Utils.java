/*
 * Curries a five-argument lambda into a chain of one-argument lambdas. Applying the chain's first
 * function binds that argument into a four-argument lambda, which LambdaUtil then curries for the
 * remaining four arguments. The wrapped lambda therefore runs only once all five arguments are
 * supplied. Both wrapper classes are serializable.
 */
package org.util.plt.lambda;

import edu.rice.cs.plt.lambda.Lambda;
import edu.rice.cs.plt.lambda.Lambda4;
import edu.rice.cs.plt.lambda.LambdaUtil;

import java.io.Serializable;

public class Lambda5Utils {

    /**
     * Fixes the first argument and forwards the other four in order. For example, with arg1 = a,
     * value(b, c, d, e) calls the wrapped lambda with (a, b, c, d, e).
     */
    private static final class BindFirstLambda4<T1, T2, T3, T4, T5, R> implements Lambda4<T2, T3, T4, T5, R>, Serializable {
        private final Lambda5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> _lambda;
        private final T1 _arg1;

        public BindFirstLambda4(Lambda5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> lambda, T1 arg1) {
            _lambda = lambda;
            _arg1 = arg1;
        }

        public R value(T2 arg2, T3 arg3, T4 arg4, T5 arg5) { return _lambda.value(_arg1, arg2, arg3, arg4, arg5); }
    }

    private static final class CurriedLambda5<T1, T2, T3, T4, T5, R> implements Lambda<T1, Lambda<T2, Lambda<T3, Lambda<T4, Lambda<T5, R>>>>>, Serializable {
        private final Lambda5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> _lambda;

        public CurriedLambda5(Lambda5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> lambda) {
            _lambda = lambda;
        }

        @Override
        public Lambda<T2, Lambda<T3, Lambda<T4, Lambda<T5, R>>>> value(T1 arg) {
            // Each call builds a new binding, so one curried function can be applied to different
            // first arguments independently.
            return LambdaUtil.curry(new BindFirstLambda4<T1, T2, T3, T4, T5, R>(_lambda, arg));
        }
    }

    /** @return A curried representation of {@code lambda}, accepting one parameter at a time */
    public static <T1, T2, T3, T4, T5, R>
    Lambda<T1, Lambda<T2, Lambda<T3, Lambda<T4, Lambda<T5, R>>>>> curry(Lambda5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> lambda) {
        return new CurriedLambda5<>(lambda);
    }
}
