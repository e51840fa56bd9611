/*
 * Checks that the factory returns an arithmetic for each of eight boxed numeric types, and that
 * each computes in its own type. It then checks that registering a new arithmetic replaces the one
 * returned for Integer.
 */
package org.util.algorithms;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.commons.beanutils.ConvertUtils;
import org.junit.jupiter.api.Test;

class GenericArithmeticTest {

    /**
     * Converts decimal text through BeanUtils, so of(Double.class, 9) is 9.0 and equals compares
     * values of the same class.
     */
    private static Object of(Class<?> type, int n) {
        return ConvertUtils.convert(String.valueOf(n), type);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void eachRegisteredTypeComputesInItsOwnType() {
        for (Class<?> c : new Class<?>[] {Byte.class, Short.class, Integer.class, Long.class, Float.class,
                Double.class, BigDecimal.class, BigInteger.class}) {
            GenericArithmetic a = GenericArithmeticFactory.getGenericArithmetic(c);
            assertEquals(of(c, 9), a.plus(of(c, 6), of(c, 3)), c.getName());
            assertEquals(of(c, 3), a.minus(of(c, 6), of(c, 3)));
            assertEquals(of(c, 18), a.multiplies(of(c, 6), of(c, 3)));
            // 6/3 is exact in every type. For BigDecimal, equals also compares scale, so the
            // quotient must have scale 0 like "2".
            assertEquals(of(c, 2), a.divides(of(c, 6), of(c, 3)));
            assertEquals(of(c, 6), a.abs(of(c, -6)));
            assertEquals(of(c, 6), a.abs(of(c, 6)));
            assertEquals(of(c, -6), a.negate(of(c, 6)));
            assertEquals(of(c, 0), a.zero());
            assertEquals(of(c, 1), a.one());
            assertEquals(of(c, 100), a.hundred());
        }
        // After registration the lookup must return this very instance, not a copy.
        GenericArithmetic<Integer> mine = new GenericArithmeticAdapter<>(null, 1000);
        GenericArithmeticFactory.registerGenericArithmetic(Integer.class, mine);
        assertSame(mine, GenericArithmeticFactory.getGenericArithmetic(Integer.class));
        // The Integer.class entry does not serve primitive int.class, and there is no entry for
        // Number.
        assertNull(GenericArithmeticFactory.getGenericArithmetic(int.class));
        assertNull(GenericArithmeticFactory.getGenericArithmetic(Number.class));
    }
}
