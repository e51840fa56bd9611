/*
 * Checks the numeric helpers: comparison within an absolute delta or a count of ulps, equality by
 * numeric value across types, rounding to significant digits, and DoubleFormat's choice among
 * grouped, scientific and engineering notation.
 */
package org.util.lang;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.jupiter.api.Test;
import org.util.math.RoundingUtils;
import org.util.text.DoubleFormat;

class NumbersTest {

    @Test
    void comparesRoundsAndFormatsNumbers() {
        // |1.0 - 1.05| = 0.05 is within 0.1, while a gap of 0.2 is not.
        assertTrue(NumberUtils.deltaEquals(1.0, 1.05, 0.1));
        assertFalse(NumberUtils.deltaEquals(1, 1.2, 0.1));
        // A gap of two ulps is within a limit of 2; three ulps is not.
        assertTrue(NumberUtils.ulpEquals(1.0, 1.0 + 2 * Math.ulp(1.0), 2));
        assertFalse(NumberUtils.ulpEquals(1.0, 1.0 + 3 * Math.ulp(1.0), 2));
        // BigDecimal "2.00" matches int 2 despite its scale, while 2.5 does not.
        assertTrue(NumberUtils.equalToNumber(2).apply(new BigDecimal("2.00")));
        assertFalse(NumberUtils.equalToNumber(2).apply(2.5));
        // With three digits, 12345.678 keeps its integer digits and only the fraction is rounded,
        // giving 12346. 123456789 is instead cut to three significant digits, giving 1.23e8.
        assertEquals(12346.0, RoundingUtils.getRounding(12345.678, 3));
        assertEquals(1.23e8, RoundingUtils.getRounding(123456789.0, 3));
        DoubleFormat format = new DoubleFormat();
        assertEquals("12,345.678", format.format(12345.678));
        // Small magnitudes switch to scientific notation, so 0.0005 prints as "5E-4".
        assertEquals("5E-4", format.format(0.0005));
        format.setEngineering(true);
        // Engineering notation keeps the exponent a multiple of three: 12345678 becomes
        // 12.345678E6.
        assertEquals("12.345678E6", format.format(12345678.0));
        format.setEngineering(false);
        format.setScientific(false);
        format.setGroupingUsed(false);
        // With scientific notation and grouping both off, 1e8 prints as plain digits.
        assertEquals("100000000", format.format(1e8));
    }

    @Test
    void equalSpecialValuesNeedNoDelta() {
        // Equal special values match with a zero delta: NaN with NaN, equal infinities, and 0.0
        // with -0.0. NaN never matches a number, even with a delta of 10.
        assertTrue(NumberUtils.deltaEquals(Double.NaN, Double.NaN, 0));
        assertTrue(NumberUtils.deltaEquals(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, 0));
        assertTrue(NumberUtils.deltaEquals(0.0, -0.0, 0));
        assertFalse(NumberUtils.deltaEquals(Double.NaN, 1.0, 10));
        // A negative ulp limit still accepts identical values but rejects a one-ulp gap.
        assertTrue(NumberUtils.ulpEquals(1.0, 1.0, -1));
        assertFalse(NumberUtils.ulpEquals(1.0, 1.0 + Math.ulp(1.0), -1));
    }

    @Test
    void roundingKeepsIntegerDigitsUnlessScientific() {
        assertEquals(0.0123, RoundingUtils.getRounding(0.012345, 3));
        assertEquals(-12346.0, RoundingUtils.getRounding(-12345.678, 3));
        // The default mode rounds half to even, so 2.5 becomes 2; HALF_UP gives 3.
        assertEquals(2.0, RoundingUtils.getRounding(2.5, 1));
        assertEquals(3.0, RoundingUtils.getRounding(2.5, 1, RoundingMode.HALF_UP));
        // With the last flag false, all nine integer digits stay and only the .4 is dropped.
        assertEquals(123456789.0, RoundingUtils.getRounding(123456789.4, 3, RoundingMode.HALF_UP, false));
        assertThrows(NumberFormatException.class, () -> RoundingUtils.getRounding(Double.NaN, 3));
    }

    @Test
    void formatPicksNotationByMagnitude() {
        DoubleFormat format = new DoubleFormat();
        // The plain band is expected to cover at least 0.001 up to 9,999,999. Values like -2.5e-7
        // and 1e7 go scientific.
        assertEquals("0", format.format(0.0));
        assertEquals("0.001", format.format(0.001));
        assertEquals("-2.5E-7", format.format(-2.5e-7));
        assertEquals("1E7", format.format(1e7));
        assertEquals("9,999,999", format.format(9999999L));
        format.setScientific(false);
        assertEquals("0.0005", format.format(0.0005));
    }
}
