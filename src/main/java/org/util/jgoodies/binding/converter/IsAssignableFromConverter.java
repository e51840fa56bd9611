/*
 * A read-only converter that reports whether the subject model's current value is an instance of a
 * given class, including subclasses and implementations.
 */
package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

public class IsAssignableFromConverter extends AbstractConverter {
    private final Class<?> classType;

    public IsAssignableFromConverter(ValueModel subjectModel, Class<?> classType) {
        super(subjectModel);
        this.classType = classType;
    }

    public static IsAssignableFromConverter isAssignableFromConverter(
            ValueModel subjectModel, Class<?> classType) {
        return new IsAssignableFromConverter(subjectModel, classType);
    }

    @Override
    public Object convertFromSubject(Object subjectValue) {
        // A null value gives false; with classType Number, an Integer 5 gives true and the String
        // "x" gives false.
        return subjectValue != null ? classType.isAssignableFrom(subjectValue
                .getClass()) : false;
    }

    @Override
    public void setValue(Object newValue) {
        // The result is derived, so writing back to the subject is refused.
        throw new UnsupportedOperationException();
    }
}
