/*
 * Combines two value models holding Guava Ranges into one value: the smallest range enclosing
 * both. If either subject is null the other value passes through unchanged, and two nulls give
 * null.
 */
package org.util.guava.collect.converter;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueBinaryConverter;

public class SpanRangeBinaryConverter extends AbstractNewValueBinaryConverter {

    public SpanRangeBinaryConverter(ValueModel subjectModel1, ValueModel subjectModel2) {
        super(subjectModel1, subjectModel2);
    }

    @Override
    protected Object convertFromNullableSubjects(Object subjectValue1, Object subjectValue2) {
        if (subjectValue1 == null) {
            return subjectValue2;
        } else {
            return (subjectValue2 == null) ? subjectValue1
                    : convertFromSubjects(subjectValue1, subjectValue2);
        }
    }

    @SuppressWarnings("unchecked")
    private Range convertFromRanges(Range range1, Range range2) {
        // Taking the span of a TreeRangeSet gives the enclosing range even for disjoint inputs;
        // for example [1..3] and [5..7] give [1..7]. If both ranges are empty the set stays empty
        // and span throws NoSuchElementException.
        RangeSet rangeSet = TreeRangeSet.create();
        rangeSet.add(range1);
        rangeSet.add(range2);
        return rangeSet.span();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Range convertFromSubjects(Object subjectValue1, Object subjectValue2) {
        return convertFromRanges((Range) subjectValue1, (Range) subjectValue2);
    }

}
