/*
 * Turns a value model into a read-only view that wraps the subject's value, cast to the given
 * class, in an immutable one-element list.
 */
package org.util.guava.collect.converter;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class OfConverter<T> extends AbstractNewValueConverter {

    private final Class<T> classType;

    public OfConverter(ValueModel subject, Class<T> resultClass) {
        super(subject);
        this.classType = resultClass;
    }

    public static <T> OfConverter<T> ofConverter(ValueModel subject, Class<T> resultClass) {
        return new OfConverter<T>(subject, resultClass);
    }

    @Override
    protected List<T> convertFromNullableSubject(Object subjectValue) {
        // ImmutableList rejects null elements, so a null subject becomes an empty list instead.
        return (subjectValue != null) ? convertFromSubject(subjectValue) : ImmutableList.of();
    }

    @Override
    public List<T> convertFromSubject(Object subjectValue) {
        // The cast throws ClassCastException when the value is not of the given class.
        return ImmutableList.of(classType.cast(subjectValue));
    }

    @Override
    public void setValue(Object newValue) {
        // Writing back is refused, so the converted model is read only.
        throw new UnsupportedOperationException();
    }

}
