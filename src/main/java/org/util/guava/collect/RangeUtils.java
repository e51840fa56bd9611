/*
 * Static helpers on Guava ranges that do their arithmetic through GenericArithmetic, so one code
 * path serves any numeric type. The percent builders share percentDelta, which percentMinus
 * subtracts from the value and percentPlus adds to it. rangeSize and rangeRational read both
 * endpoints, and their Class overloads only look up the arithmetic in GenericArithmeticFactory
 * before delegating. convertToRange rebuilds a range with its endpoints converted to another type.
 */
package org.util.guava.collect;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;

import java.util.Objects;

import org.util.algorithms.GenericArithmetic;
import org.util.algorithms.GenericArithmeticFactory;
import org.util.apache.commons.beanutils.ConverterUtils;

public class RangeUtils
{

    /**
     * For value 200 and delta 10, percentMinus gives 180 and percentPlus gives 220, so the result
     * is [180..220].
     */
    public static <T extends Comparable<T>> Range<T> closedPercent(final T value, final T delta,
                                                                   final GenericArithmetic<T> arithmetic)
    {
        return Range.closed(percentMinus(value,delta,arithmetic),percentPlus(value,delta,arithmetic));
    }

    /**
     * Starts above value plus its percent: 200 with delta 10 gives all values greater than 220.
     */
    public static <T extends Comparable<T>> Range<T> greaterThanPercent(final T value, final T delta,
                                                           final GenericArithmetic<T> arithmetic)
    {
        return Range.greaterThan(percentPlus(value,delta,arithmetic));
    }

    /**
     * True only for a closed range with equal endpoints such as [3..3]; [3..3) and any unbounded
     * range give false.
     */
    public static boolean isSingleton(final Range<?> range) {
        return range.hasLowerBound() && range.hasUpperBound() && range.lowerBoundType().equals(BoundType.CLOSED) && range.upperBoundType().equals(BoundType.CLOSED)
            && Objects.equals(range.lowerEndpoint(),range.upperEndpoint());
    }

    /**
     * Everything below value minus its percent: 200 with delta 10 gives all values less than 180.
     */
    public static <T extends Comparable<T>>Range<T> lessThanPercent(T value, T delta, GenericArithmetic<T> arithmetic)
    {
        return Range.lessThan(percentMinus(value,delta,arithmetic));
    }

    private static <T extends Comparable<T>> T percentDelta(final T value, final T delta, final GenericArithmetic<T> arithmetic)
    {
        // Computes value * delta / 100, multiplying first so whole-number types keep the percent. For example, 200 and 10 give 2000 / 100 = 20.
        return arithmetic.divides(arithmetic.multiplies(value,delta),arithmetic.hundred());
    }

    private static <T extends Comparable<T>> T percentMinus(T value, T delta, GenericArithmetic<T> arithmetic)
    {
        return arithmetic.minus(value,percentDelta(value,delta,arithmetic));
    }

    private static <T extends Comparable<T>> T percentPlus(T value, T delta, GenericArithmetic<T> arithmetic)
    {
        return arithmetic.plus(value,percentDelta(value,delta,arithmetic));
    }

    public static <T extends Comparable<T>> T rangeRational(final Range<T> range, final Class<T> classType, T numerator, T denominator)
    {
        return rangeRational(range,GenericArithmeticFactory.getGenericArithmetic(classType),numerator,denominator);
    }

    /**
     * Computes lower + (upper - lower) * numerator / denominator, multiplying before dividing;
     * [10..30] with 1 and 4 gives 10 + 20 * 1 / 4 = 15. An unbounded side makes the endpoint call
     * throw IllegalStateException.
     */
    public static <T extends Comparable<T>> T rangeRational(final Range<T> range, final GenericArithmetic<T> arithmetic, T numerator, T denominator)
    {
        return arithmetic.plus(range.lowerEndpoint(),arithmetic.divides(arithmetic.multiplies(arithmetic.minus(range.upperEndpoint(),range.lowerEndpoint()),numerator),denominator));
    }

    public static <T extends Comparable<T>> T rangeSize(final Range<T> range, final Class<T> classType)
    {
        return rangeSize(range,GenericArithmeticFactory.getGenericArithmetic(classType));
    }

    /**
     * Upper minus lower regardless of bound types, so [2..5) and [2..5] both give 3; an unbounded
     * side throws IllegalStateException.
     */
    public static <T extends Comparable<T>> T rangeSize(final Range<T> range, final GenericArithmetic<T> arithmetic)
    {
        return arithmetic.minus(range.upperEndpoint(),range.lowerEndpoint());
    }

    public static <T extends Comparable<T>> Range<T> convertToRange(final Range<?> range, final Class<T> classType)
    {
        // Each present endpoint is converted by ConverterUtils and keeps its own bound type, and a
        // missing side stays unbounded, so a closedOpen range comes back closedOpen.
        if(range.hasLowerBound()) {
            if(range.hasUpperBound())
                return Range.range(ConverterUtils.convertType(range.lowerEndpoint(), classType), range.lowerBoundType(),
                        ConverterUtils.convertType(range.upperEndpoint(), classType), range.upperBoundType());
            return Range.downTo(ConverterUtils.convertType(range.lowerEndpoint(), classType), range.lowerBoundType());
        }
        if(range.hasUpperBound())
                return Range.upTo(ConverterUtils.convertType(range.upperEndpoint(), classType), range.upperBoundType());
        return Range.all();
    }
}
