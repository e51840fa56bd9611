/*
 * Keeps a process-wide registry that maps a numeric class to its GenericArithmetic. The static
 * block fills it when the class is first loaded, with one adapter for each of eight types. Each
 * adapter pairs the jga arithmetic for its type with the value 100 of that same type. Callers look
 * an entry up by class, and registerGenericArithmetic can add entries or replace them.
 */
package org.util.algorithms;

import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

import net.sf.jga.fn.arithmetic.ArithmeticFactory;

public class GenericArithmeticFactory {

    /**
     * Keyed by the exact Class object, so a lookup with int.class does not find the Integer.class
     * entry.
     */
    private static HashMap<Class<?>, GenericArithmetic<?>> arithmetics = Maps.newHashMap();

    static {

        registerGenericArithmetic(Byte.class, new GenericArithmeticAdapter<Byte>(ArithmeticFactory.getArithmetic(Byte.class), Byte.valueOf("100")));
        registerGenericArithmetic(Short.class, new GenericArithmeticAdapter<Short>(ArithmeticFactory.getArithmetic(Short.class), Short.valueOf("100")));
        registerGenericArithmetic(Integer.class, new GenericArithmeticAdapter<Integer>(ArithmeticFactory.getArithmetic(Integer.class), Integer.valueOf(100)));
        registerGenericArithmetic(Long.class, new GenericArithmeticAdapter<Long>(ArithmeticFactory.getArithmetic(Long.class), Long.valueOf(100)));
        registerGenericArithmetic(Float.class, new GenericArithmeticAdapter<Float>(ArithmeticFactory.getArithmetic(Float.class), Float.valueOf(100f)));
        registerGenericArithmetic(Double.class, new GenericArithmeticAdapter<Double>(ArithmeticFactory.getArithmetic(Double.class), Double.valueOf(100)));
        registerGenericArithmetic(BigDecimal.class, new GenericArithmeticAdapter<BigDecimal>(ArithmeticFactory.getArithmetic(BigDecimal.class), new BigDecimal("100")));
        registerGenericArithmetic(BigInteger.class, new GenericArithmeticAdapter<BigInteger>(ArithmeticFactory.getArithmetic(BigInteger.class), new BigInteger("100")));
    }

    public static <T> GenericArithmetic<T> getGenericArithmetic(final Class<T> typeClass) {
        // Returns null for a class with no registered entry. The unchecked cast holds because
        // registerGenericArithmetic only accepts a GenericArithmetic of the same type as its key.
        return (GenericArithmetic<T>) arithmetics.get(typeClass);
    }

    public static <T> void registerGenericArithmetic(final Class<T> c, GenericArithmetic<T> math) {
        // A second registration for the same class replaces the first, and this includes the
        // built-in entries.
        arithmetics.put(c, math);
    }
}
