/*
 * Formats doubles by sending each call to one of three DecimalFormat delegates, picked by the
 * number's magnitude and two mode flags. Parsing goes through the plain decimal delegate only.
 * Every overridden setter copies its setting onto all three delegates so they stay in step, and
 * most also pass it to the superclass so the inherited getters report it.
 */
package org.util.text;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Currency;

/**
 * Formats doubles as plain decimals when their magnitude is zero or in
 * [0.001, 1e7); other values use engineering or scientific notation if
 * enabled, otherwise plain decimal.
 */
public class DoubleFormat extends NumberFormat {

  /**
   * Plain grouped decimal, used inside decimalRange and as the fallback when both notation flags
   * are off.
   */
  private final DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");
  private final DecimalFormat scientificFormat = new DecimalFormat("0.###E0");
  /**
   * The ## in the engineering pattern keeps exponents at multiples of three, e.g. 12345678 becomes
   * 12.345678E6 once the constructor raises fraction digits to 14.
   */
  private final DecimalFormat engineeringFormat = new DecimalFormat("##0.###E0");

  /**
   * Magnitudes kept in plain decimal are [0.001, 1e7) plus exact zero, so 0.0005 and 1e7 fall
   * outside. NaN and the infinities are outside too, because Double ordering puts them above 1e7.
   */
  private final RangeSet<Double> decimalRange = ImmutableRangeSet.<Double> builder().add(Range.closedOpen(0.001, 1e7)).add(Range.singleton(0.0)).build();
  private boolean engineering = false;
  /**
   * Scientific notation is on by default; engineering, when set, takes precedence over it.
   */
  private boolean scientific = true;

  private static final int MAXIMUM_FRACTION_DIGITS = 14;

  public DoubleFormat() {
    // Field initializers have already built the delegates when this runs, so the overridden setter
    // lifts all three from their patterns' three fraction digits to 14.
    setMaximumFractionDigits(MAXIMUM_FRACTION_DIGITS);
  }

  @Override
  public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition) {
    // Math.abs folds negatives and -0.0 onto the positive range, so -0.0005 takes the same branch
    // as 0.0005.
    if (decimalRange.contains(Math.abs(number))) {
      decimalFormat.format(number, result, fieldPosition);
    } else if (engineering) {
      engineeringFormat.format(number, result, fieldPosition);
    } else if (scientific) {
      scientificFormat.format(number, result, fieldPosition);
    } else {
      decimalFormat.format(number, result, fieldPosition);
    }
    return result;
  }

  @Override
  public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
    // The long is widened to double, so values beyond 2^53 in magnitude are rounded before
    // formatting.
    return format(Long.valueOf(number).doubleValue(), toAppendTo, pos);
  }

  public DecimalFormatSymbols getDecimalFormatSymbols() {
    // DecimalFormat returns a copy; change it and pass it to setDecimalFormatSymbols to affect
    // output.
    return decimalFormat.getDecimalFormatSymbols();
  }

  @Override
  public Number parse(String source, ParsePosition parsePosition) {
    // Only the plain decimal delegate parses, so its symbols and parse-integer-only setting decide
    // what is accepted.
    return decimalFormat.parse(source, parsePosition);
  }

  @Override
  public void setCurrency(Currency currency) {
    super.setCurrency(currency);
    decimalFormat.setCurrency(currency);
    scientificFormat.setCurrency(currency);
    engineeringFormat.setCurrency(currency);

  }

  /**
   * This is not a NumberFormat override; the symbols go to the three delegates only.
   */
  public void setDecimalFormatSymbols(DecimalFormatSymbols newSymbols) {
    decimalFormat.setDecimalFormatSymbols(newSymbols);
    scientificFormat.setDecimalFormatSymbols(newSymbols);
    engineeringFormat.setDecimalFormatSymbols(newSymbols);
  }

  @Override
  public void setGroupingUsed(boolean newValue) {
    super.setGroupingUsed(newValue);
    decimalFormat.setGroupingUsed(newValue);
    scientificFormat.setGroupingUsed(newValue);
    engineeringFormat.setGroupingUsed(newValue);
  }

  @Override
  public void setMaximumFractionDigits(int newValue) {
    super.setMaximumFractionDigits(newValue);
    decimalFormat.setMaximumFractionDigits(newValue);
    scientificFormat.setMaximumFractionDigits(newValue);
    engineeringFormat.setMaximumFractionDigits(newValue);
  }

  @Override
  public void setMaximumIntegerDigits(int newValue) {
    super.setMaximumIntegerDigits(newValue);
    decimalFormat.setMaximumIntegerDigits(newValue);
    scientificFormat.setMaximumIntegerDigits(newValue);
    engineeringFormat.setMaximumIntegerDigits(newValue);
  }

  @Override
  public void setMinimumFractionDigits(int newValue) {
    super.setMinimumFractionDigits(newValue);
    decimalFormat.setMinimumFractionDigits(newValue);
    scientificFormat.setMinimumFractionDigits(newValue);
    engineeringFormat.setMinimumFractionDigits(newValue);
  }

  @Override
  public void setMinimumIntegerDigits(int newValue) {
    super.setMinimumIntegerDigits(newValue);
    decimalFormat.setMinimumIntegerDigits(newValue);
    scientificFormat.setMinimumIntegerDigits(newValue);
    engineeringFormat.setMinimumIntegerDigits(newValue);
  }

  @Override
  public void setParseIntegerOnly(boolean value) {
    super.setParseIntegerOnly(value);
    decimalFormat.setParseIntegerOnly(value);
    scientificFormat.setParseIntegerOnly(value);
    engineeringFormat.setParseIntegerOnly(value);
  }

  @Override
  public void setRoundingMode(RoundingMode roundingMode) {
    // There is no super call here, because NumberFormat's own setRoundingMode throws
    // UnsupportedOperationException, so only the delegates take the mode.
    decimalFormat.setRoundingMode(roundingMode);
    scientificFormat.setRoundingMode(roundingMode);
    engineeringFormat.setRoundingMode(roundingMode);
  }

  public void setEngineering(boolean engineering) {
    this.engineering = engineering;
  }

  public boolean isEngineering() {
    return engineering;
  }

  public void setScientific(boolean scientific) {
    this.scientific = scientific;
  }

  public boolean isScientific() {
    return scientific;
  }

}
