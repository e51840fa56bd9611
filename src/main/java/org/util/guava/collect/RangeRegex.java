/*
 * Builds the patterns RangeParser matches: capture groups for opening bracket, lower endpoint,
 * upper endpoint and closing bracket, separated by a comma or two dots.
 */
package org.util.guava.collect;

public class RangeRegex
{
    private static final String RANGE_FORMAT = "([\\[\\(])\\s?(-?\u221e?|%s)\\s?(?:,|[.][.])\\s?(\\+?\u221e?|%s)\\s?([\\]\\)])";

    private static final String INTEGER_REGEX = "-?\\d+";
    private static final String FLOAT_REGEX = "-?\\d*\\.?\\d+(?:[eE][-+]?\\d+)?";

    public static final String INTEGER_RANGE_REGEX = String.format(RANGE_FORMAT,INTEGER_REGEX,INTEGER_REGEX);
    public static final String DOUBLE_RANGE_REGEX = String.format(RANGE_FORMAT,FLOAT_REGEX,FLOAT_REGEX);

}
