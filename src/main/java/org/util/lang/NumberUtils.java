/*
 * Compares numbers within a tolerance, either an absolute delta or a number of units in the last
 * place. It also offers a Guava predicate that tests equality through NumberComparator.
 */
package org.util.lang;

import com.google.common.base.Predicate;

public class NumberUtils {
    public static boolean deltaEquals(final double expected, final double actual, final double delta) {
        // Double.compare runs first so that equal infinities and NaN count as equal. The
        // subtraction alone would miss them, because infinity minus infinity is NaN and NaN <=
        // delta is false.
        return 0 == Double.compare(expected, actual) ? true : Math.abs(expected - actual) <= delta;
    }

    public static boolean deltaEquals(final Number expected, final Number actual, final Number delta) {
        return deltaEquals(expected.doubleValue(), actual.doubleValue(), delta.doubleValue());
    }

    public static Predicate<Number> equalToNumber(final Number number) {
        return new Predicate<Number>() {
            @Override
            public boolean apply(Number input) {
                NumberComparator numberComparator = new NumberComparator();
                return 0 == numberComparator.compare(input, number);
            }
        };
    }

    public static boolean ulpEquals(final double expected, final double actual, final int ulp) {
        // The tolerance grows with the size of expected. For expected 1.0 and ulp 2 it is 2 *
        // 2^-52, about 4.4e-16.
        return deltaEquals(expected, actual, (ulp * Math.ulp(expected)));
    }

    public static boolean ulpEquals(final Number expected, final Number actual, final int ulp) {
        return ulpEquals(expected.doubleValue(), actual.doubleValue(), ulp);
    }

}
