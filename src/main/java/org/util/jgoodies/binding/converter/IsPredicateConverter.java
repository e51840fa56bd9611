/*
 * A read-only converter that turns the subject model's value into the Boolean result of a Guava
 * predicate. The factory methods build equal-to and not-equal-to checks, or wrap or negate a
 * caller-supplied predicate.
 */
package org.util.jgoodies.binding.converter;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class IsPredicateConverter<T> extends AbstractNewValueConverter {

    private final Predicate<T> predicate;

    public IsPredicateConverter(ValueModel subjectModel,
            Predicate<T> predicate) {
        super(subjectModel);
        this.predicate = predicate;
    }

    public static <T> IsPredicateConverter<T> isEqualToConverter(
            ValueModel subjectModel, T target) {
        // Predicates.equalTo compares with equals; for target "a", a subject value of "a" gives
        // true, "b" gives false, and null gives false.
        return new IsPredicateConverter<T>(subjectModel, Predicates
                .equalTo(target));
    }

    public static <T> IsPredicateConverter<T> isNotEqualToConverter(
            ValueModel subjectModel, T target) {
        return new IsPredicateConverter<T>(subjectModel, Predicates
                .not(Predicates.equalTo(target)));
    }

    public static <T> IsPredicateConverter<T> isNotPredicateConverter(
            ValueModel subjectModel, Predicate<T> predicate) {
        // The negation covers every input, so a null subject value gets the opposite of whatever
        // the given predicate returns for null.
        return new IsPredicateConverter<T>(subjectModel, Predicates
                .not(predicate));
    }

    public static <T> IsPredicateConverter<T> isPredicateConverter(
            ValueModel subjectModel, Predicate<T> predicate) {
        return new IsPredicateConverter<T>(subjectModel, predicate);
    }

    @Override
    protected Boolean convertFromNullableSubject(Object subjectValue) {
        // Sends null subject values down the same path as any other value, so the predicate
        // decides the result for null as well.
        return convertFromSubject(subjectValue);
    }

    @Override
    public Boolean convertFromSubject(Object subjectValue) {
        // Because of erasure the cast checks nothing; a value of the wrong type fails only when
        // the predicate uses it.
        @SuppressWarnings("unchecked")
        T subjectAsT = (T) subjectValue;
        return convertFromT(subjectAsT);
    }

    private Boolean convertFromT(T subjectValue) {
        return predicate.apply(subjectValue);
    }

    @Override
    public void setValue(Object newValue) {
        // The value is derived from the subject, so writes are refused.
        throw new UnsupportedOperationException();
    }
}
