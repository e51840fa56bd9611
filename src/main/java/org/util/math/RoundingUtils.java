/*
 * Rounds a double to a number of significant digits, but by default never cuts into its integer
 * part unless that part has more than seven digits. BigDecimal.valueOf uses the double's shortest
 * decimal form, so 0.1 is rounded as 0.1 rather than as its binary expansion.
 */
package org.util.math;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

public class RoundingUtils {
    // Values with more than seven integer digits keep only the significant digits when rounding scientifically.
    private static int getPrecision(boolean roundingScientific, int integerDigits, int significantDigits) {
        // For example, 12345.678 to 3 digits has 5 integer digits, so the precision is 5 and the
        // result is 12346. For 123456789.0 to 3 digits, 9 integer digits exceed seven, so the
        // precision is 3 and the result is 1.23E8.
        return (roundingScientific && integerDigits > 7) ? significantDigits : Math.max(integerDigits, significantDigits);
    }

    public static double getRounding(double value, int significantDigits) {
        // HALF_DOWN sends ties toward zero; for example, 2.5 to one digit gives 2.
        return getRounding(value, significantDigits, RoundingMode.HALF_DOWN);
    }

    public static double getRounding(double value, int significantDigits, RoundingMode roundingMode) {
        return getRounding(value, significantDigits, roundingMode, true);
    }

    public static double getRounding(double value, int significantDigits, RoundingMode roundingMode, boolean roundingScientific) {
        // A NaN or infinite value has no BigDecimal form, so it throws here.
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        // The absolute value keeps a minus sign from being counted as a digit. When the magnitude
        // is below 1 the string is "0", so for 0.012345 to 2 digits the precision is 2 and the
        // result is 0.012.
        BigInteger bigInteger = bigDecimal.toBigInteger().abs();
        String integerString = bigInteger.toString();
        MathContext mathContext = new MathContext(getPrecision(roundingScientific, integerString.length(), significantDigits), roundingMode);
        BigDecimal rounded = bigDecimal.round(mathContext);
        return rounded.doubleValue();
    }
}
