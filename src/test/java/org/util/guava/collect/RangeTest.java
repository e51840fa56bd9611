/*
 * Tests RangeParser's text notation for Guava Ranges and RangeConverter printing it back,
 * RangeUtils arithmetic and conversions, and equality of AbstractBound. It also covers two
 * JGoodies value models: SpanRangeBinaryConverter, which holds the span of two ranges, and
 * OfConverter, which wraps one value in a list.
 */
package org.util.guava.collect;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.algorithms.GenericArithmetic;
import org.util.algorithms.GenericArithmeticFactory;
import org.util.guava.collect.bound.AbstractBound;
import org.util.guava.collect.converter.OfConverter;
import org.util.guava.collect.converter.SpanRangeBinaryConverter;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueHolder;

class RangeTest {

    private final RangeConverter converter = new RangeConverter();

    /**
     * Prints through the shared converter, which only supports String as the target.
     */
    private String print(Range<?> range) {
        return converter.convert(String.class, range);
    }

    @Test
    void parsesNotationAndPrintsItBack() {
        for (String text : List.of("[1..5)", "(2..7]", "(..10]", "[3..)", "(..)")) {
            // Each text round-trips exactly; an empty side of ".." means that end is unbounded,
            // and its bracket is kept as written.
            assertEquals(text, print(RangeParser.parseIntegerRange(text)));
        }
        // A comma also separates the ends, and the number forms -.5 and 2.5e1 are accepted; both
        // ends are open, giving -0.5 to 25.0.
        assertEquals(Range.open(-0.5, 25.0), RangeParser.parseDoubleRange("(-.5, 2.5e1)"));
        // Doubles print without a trailing .0, so 1e8 appears as "1E8".
        assertEquals("[1.5..1E8]", print(Range.closed(1.5, 1e8)));
    }

    @Test
    void infinitySignsEmptyOrOversizedEndsAreUnbounded() {
        // An infinity sign makes its end unbounded, and the bracket beside it has no effect.
        assertEquals(Range.atMost(5), RangeParser.parseIntegerRange("(-\u221e, 5]"));
        assertEquals(Range.greaterThan(3.0), RangeParser.parseDoubleRange("(3..+\u221e]"));
        assertEquals(Range.all(), RangeParser.parseIntegerRange("[..]"));
        // 99999999999 does not fit in an int, and that end is taken as unbounded rather than
        // rejected.
        assertEquals(Range.lessThan(5), RangeParser.parseIntegerRange("[99999999999..5)"));
    }

    @Test
    void badNotationIsRefused() {
        // Reversed ends, text that is not a range, an empty open range, a decimal in an integer
        // range and a missing closing bracket each throw IllegalArgumentException.
        for (String text : List.of("[5..1]", "abc", "(3..3)", "[1.5..2]", "[1..2")) {
            assertThrows(IllegalArgumentException.class, () -> RangeParser.parseIntegerRange(text), text);
        }
    }

    @Test
    void converterRefusesOtherEndpointsAndTargets() {
        // Only some endpoint types can be printed: BigDecimal and String ends are refused, as is
        // any target class other than String.
        assertThrows(UnsupportedOperationException.class, () -> print(Range.closed(BigDecimal.ONE, BigDecimal.TEN)));
        assertThrows(UnsupportedOperationException.class, () -> print(Range.atLeast("a")));
        assertThrows(UnsupportedOperationException.class, () -> converter.convert(Integer.class, Range.all()));
        // Large doubles print without digit grouping.
        assertEquals("(..12345.5]", print(Range.atMost(12345.5)));
    }

    @Test
    void rangeArithmeticAndModels() {
        GenericArithmetic<Double> arithmetic = GenericArithmeticFactory.getGenericArithmetic(Double.class);
        // Ten percent of 200 is 20, so the closed range is 180 to 220, and the open one-sided
        // variants use those same bounds.
        assertEquals(Range.closed(180.0, 220.0), RangeUtils.closedPercent(200.0, 10.0, arithmetic));
        assertEquals(Range.greaterThan(220.0), RangeUtils.greaterThanPercent(200.0, 10.0, arithmetic));
        assertEquals(Range.lessThan(180.0), RangeUtils.lessThanPercent(200.0, 10.0, arithmetic));
        assertEquals(Range.closed(180, 220), RangeUtils.closedPercent(200, 10, GenericArithmeticFactory.getGenericArithmetic(Integer.class)));
        assertTrue(RangeUtils.isSingleton(Range.closed(3, 3)));
        // 12.5 matches 10 + (20 − 10) × 1 / 4.
        assertEquals(12.5, RangeUtils.rangeRational(Range.closed(10.0, 20.0), Double.class, 1.0, 4.0));
        // The size is the upper end minus the lower end: 5 − 1 = 4.
        assertEquals(4, RangeUtils.rangeSize(Range.closedOpen(1, 5), Integer.class));
        // Each endpoint is converted to the new class while its bound type stays the same.
        assertEquals(Range.closedOpen(1.0, 5.0), RangeUtils.convertToRange(Range.closedOpen(1, 5), Double.class));
        // Two different anonymous subclasses compare equal, so equality does not require the same
        // class unless canEqual is narrowed.
        assertEquals(new AbstractBound<Integer>(1, BoundType.OPEN) {}, new AbstractBound<Integer>(1, BoundType.OPEN) {});

        ValueHolder first = new ValueHolder(Range.closed(1, 2)), second = new ValueHolder(Range.closed(5, 6));
        SpanRangeBinaryConverter span = new SpanRangeBinaryConverter(first, second);
        List<Object> events = new ArrayList<>();
        span.addValueChangeListener(e -> events.add(e.getNewValue()));
        assertEquals(Range.closed(1, 6), span.getValue());
        // Changing the second range to −1..0 recomputes the span of 1..2 and −1..0 as −1..2, and
        // exactly one change event carries it.
        second.setValue(Range.closed(-1, 0));
        assertEquals(List.of(Range.closed(-1, 2)), events);
        // OfConverter presents the held range as a one-element list.
        assertEquals(List.of(Range.closed(1, 2)), OfConverter.ofConverter(first, Range.class).getValue());
    }

    @Test
    void singletonNeedsTwoClosedEqualEnds() {
        // Only a closed range with equal ends is a singleton; half-open empty ranges, a range with
        // two different ends and unbounded ranges are not.
        for (Range<Integer> range : List.of(Range.closedOpen(3, 3), Range.openClosed(3, 3), Range.closed(3, 4),
                Range.atLeast(3), Range.<Integer> all())) {
            assertFalse(RangeUtils.isSingleton(range), range.toString());
        }
    }

    @Test
    void sizeAndRationalNeedBothEnds() {
        // An unbounded end has no endpoint, and reading it throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> RangeUtils.rangeSize(Range.atLeast(1), Integer.class));
        assertThrows(IllegalStateException.class, () -> RangeUtils.rangeRational(Range.atMost(1.0), Double.class, 1.0, 2.0));
    }

    @Test
    void convertToRangeKeepsBoundTypesOfPresentEnds() {
        // The string "7" becomes the Integer 7 and 2.0 becomes 2L, with the bound types kept;
        // unbounded ranges stay unbounded.
        assertEquals(Range.atLeast(7), RangeUtils.convertToRange(Range.atLeast("7"), Integer.class));
        assertEquals(Range.lessThan(2L), RangeUtils.convertToRange(Range.lessThan(2.0), Long.class));
        assertEquals(Range.all(), RangeUtils.convertToRange(Range.all(), Long.class));
    }

    @Test
    void boundEqualityNeedsSameEndPointTypeAndTheOtherSidesConsent() {
        AbstractBound<Integer> open = new AbstractBound<Integer>(1, BoundType.OPEN) {};
        AbstractBound<Integer> strict = new AbstractBound<Integer>(1, BoundType.OPEN) {
            // This subclass accepts only objects of its own exact class.
            @Override
            protected boolean canEqual(Object other) {
                return other.getClass() == getClass();
            }
        };
        assertEquals(open.hashCode(), new AbstractBound<Integer>(1, BoundType.OPEN) {}.hashCode());
        assertNotEquals(open, new AbstractBound<Integer>(1, BoundType.CLOSED) {});
        assertNotEquals(open, new AbstractBound<Integer>(2, BoundType.OPEN) {});
        // Equality also asks the other side's canEqual, so open and strict differ even though open
        // alone would accept strict.
        assertNotEquals(open, strict);
    }

    @Test
    void spanPassesOneSideThroughWhenTheOtherIsNull() {
        ValueHolder first = new ValueHolder(null), second = new ValueHolder(Range.closed(5, 6));
        SpanRangeBinaryConverter span = new SpanRangeBinaryConverter(first, second);
        // When one side is null the span is simply the other range, and when both are null it is
        // null.
        assertEquals(Range.closed(5, 6), span.getValue());
        second.setValue(null);
        assertNull(span.getValue());
        first.setValue(Range.closed(1, 2));
        assertEquals(Range.closed(1, 2), span.getValue());
        // The span is read-only; setting a value throws.
        assertThrows(UnsupportedOperationException.class, () -> span.setValue(Range.all()));
    }

    @Test
    void ofConverterWrapsOneValueOfItsClass() {
        OfConverter<Integer> of = OfConverter.ofConverter(new ValueHolder(null), Integer.class);
        // A null held value gives an empty list, writing is refused, and a value of another class
        // fails with ClassCastException when read.
        assertEquals(List.of(), of.getValue());
        assertThrows(UnsupportedOperationException.class, () -> of.setValue(1));
        assertThrows(ClassCastException.class, OfConverter.ofConverter(new ValueHolder("a"), Integer.class)::getValue);
    }
}
