/*
 * Parses interval text such as "[1,5)" or "(2.5..]" into Guava ranges of Integer or Double. Each
 * public method supplies the matching pattern from RangeRegex and a tryParse function. parseRange
 * matches the whole string, converts the two endpoint groups, and then picks the Range factory
 * from which endpoints exist and which brackets were used.
 */
package org.util.guava.collect;

import com.google.common.collect.Range;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Ints;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RangeParser
{
    public static Range<Double> parseDoubleRange(final String notation)
    {
        return parseRange(notation, RangeRegex.DOUBLE_RANGE_REGEX, Doubles::tryParse);
    }

    public static Range<Integer> parseIntegerRange(final String notation)
    {
        return parseRange(notation,RangeRegex.INTEGER_RANGE_REGEX,Ints::tryParse);
    }

    private static <C extends Comparable<?>> Range<C> parseRange(final String notation, final String rangeRegex,
                                                                            final Function<String,C> endpointParser)
    {
        Pattern pattern = Pattern.compile(rangeRegex);
        Matcher matcher = pattern.matcher(notation);
        if(matcher.matches()) {
            // tryParse returns null for an endpoint group that is empty or holds no digits, and a
            // null endpoint stands for an unbounded side.
            final C lowerBoundEndpoint = endpointParser.apply(matcher.group(2));
            final C upperBoundEndpoint = endpointParser.apply(matcher.group(3));
            // Both sides unbounded gives every value regardless of the brackets, so "[..]" yields
            // Range.all().
            if(lowerBoundEndpoint == null && upperBoundEndpoint == null)
                return Range.all();
            final boolean lowerBoundInclusive = matcher.group(1).equals("[");
            final boolean upperBoundInclusive = matcher.group(4).equals("]");
            // With only an upper endpoint, the lower bracket is ignored: "[..5]" gives atMost(5)
            // and "(..5)" gives lessThan(5).
            if(lowerBoundEndpoint == null)
                return upperBoundInclusive ? Range.atMost(upperBoundEndpoint) :
                                             Range.lessThan(upperBoundEndpoint);
            // With only a lower endpoint, for example "(2.5..]", the result is greaterThan(2.5)
            // and the closing bracket is ignored.
            if(upperBoundEndpoint == null)
                return lowerBoundInclusive ? Range.atLeast(lowerBoundEndpoint) :
                                             Range.greaterThan(lowerBoundEndpoint);
            // When both endpoints are present, a reversed pair such as "[5,1]" makes the Range
            // factory throw IllegalArgumentException.
            if(lowerBoundInclusive)
                return upperBoundInclusive ? Range.closed(lowerBoundEndpoint,upperBoundEndpoint) :
                                             Range.closedOpen(lowerBoundEndpoint,upperBoundEndpoint);
            else
                return upperBoundInclusive ? Range.openClosed(lowerBoundEndpoint,upperBoundEndpoint) :
                                             Range.open(lowerBoundEndpoint,upperBoundEndpoint);
        }
        else
            throw new IllegalArgumentException(String.format("%s is not a valid range notation", notation));
    }
}
