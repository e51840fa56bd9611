/*
 * Turns a Guava Range into text such as "[1..5)" for the bean-utils conversion framework, and
 * String is the only target type it supports. convert casts the value to Range, and
 * convertToString builds the text from the private helpers: opening bracket, lower endpoint, "..",
 * upper endpoint, closing bracket. A missing bound prints as an open bracket with an empty
 * endpoint, so Range.all() becomes "(..)". getClassType reports Range as the type this converter
 * handles.
 */
package org.util.guava.collect;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;

import org.apache.commons.beanutils.Converter;
import org.springframework.stereotype.Component;
import org.util.lang.ClassTypable;
import org.util.text.DoubleFormat;

@Component
public class RangeConverter implements Converter, ClassTypable
{
    //region Fields

    private static final String LOWER_OPENED_BOUND = "(";
    private static final String LOWER_CLOSED_BOUND = "[";
    private static final String UPPER_OPENED_BOUND = ")";
    private static final String UPPER_CLOSED_BOUND = "]";

    //endregion

    //region Convert methods

    @Override
    public <T> T convert(Class<T> type, Object value) {
        // Any other target type is rejected, and a value that is not a Range fails the cast with
        // ClassCastException.
        if (type.equals(String.class))
            return type.cast(convertToString((Range) value));
        else
            throw new UnsupportedOperationException();
    }

    //endregion

    //region Private methods

    private String convertToString(final Range<?> range) {
        return String.format("%s%s..%s%s", getLowerBound(range), getLowerEndpoint(range),
                getUpperEndpoint(range), getUpperBound(range));
    }

    //endregion

    //region ClassTypable overrides

    @Override
    public Class<?> getClassType() {
        return Range.class;
    }

    //endregion

    //region Private helper methods

    private String getEndpoint(final Comparable<?> endpoint) {
        // Only numeric endpoints are rendered. Byte, Short, Integer and Long print through
        // longValue, so Integer 7 gives "7". Float and Double go through DoubleFormat with
        // grouping turned off. Any other Number, such as BigDecimal, and any non-number throw
        // UnsupportedOperationException.
        if (endpoint instanceof Number) {
            Number number = (Number) endpoint;
            if (isIntegerNumber(number))
                return String.valueOf(number.longValue());
            if (isFloatNumber(number)) {
                DoubleFormat doubleFormat = new DoubleFormat();
                doubleFormat.setGroupingUsed(false);
                return doubleFormat.format(number.doubleValue());
            }
            throw new UnsupportedOperationException();
        } else
            throw new UnsupportedOperationException();
    }

    private String getLowerBound(final BoundType boundType) {
        return boundType == BoundType.OPEN ? LOWER_OPENED_BOUND : LOWER_CLOSED_BOUND;
    }

    private String getLowerBound(final Range<?> range) {
        // An unbounded lower side always prints as "(", matching the empty endpoint that
        // getLowerEndpoint puts beside it.
        return range.hasLowerBound() ? getLowerBound(range.lowerBoundType()) : LOWER_OPENED_BOUND;
    }

    private String getLowerEndpoint(final Range<?> range) {
        return range.hasLowerBound() ? getEndpoint(range.lowerEndpoint()) : "";
    }

    private String getUpperBound(final BoundType boundType) {
        return boundType == BoundType.OPEN ? UPPER_OPENED_BOUND : UPPER_CLOSED_BOUND;
    }

    private String getUpperBound(final Range<?> range) {
        // The same rule on the upper side: no bound means ")" and an empty endpoint.
        return range.hasUpperBound() ? getUpperBound(range.upperBoundType()) : UPPER_OPENED_BOUND;
    }

    private String getUpperEndpoint(final Range<?> range) {
        return range.hasUpperBound() ? getEndpoint(range.upperEndpoint()) : "";
    }

    private boolean isFloatNumber(final Number number) {
        return number instanceof Float || number instanceof Double;
    }

    private boolean isIntegerNumber(final Number number) {
        return number instanceof Byte || number instanceof Integer || number instanceof Long
                || number instanceof Short;
    }

    //endregion
}
