package org.util.lang;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Compares numbers by their numeric value, whatever their classes, so 2 equals 2.0.
 */
public class NumberComparator implements Comparator<Number> {

    @Override
    public int compare(Number lhs, Number rhs) {
        return new BigDecimal(lhs.toString()).compareTo(new BigDecimal(rhs.toString()));
    }
}
