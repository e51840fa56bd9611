package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;

/**
 * Converts subject model values to a non-null boolean representation of whether
 * the given subject model value is <code>null</code>.
 * <p>
 * 
 * <strong>Example:</strong>
 * 
 * <p>
 * 
 * <pre>
 * ValueModel subjectModel = ...;
 * IsNullConverter nullConverter = IsNullConverter.isNullConverter(subjectModel);
 * // False if subjectModel.getValue() is not null.
 * subjectModel.setValue("asdf");
 * assertFalse((Boolean)nullConverter.getValue());
 * // True if subjectModel.getValue() is null.
 * subjectModel.setValue(null);
 * assertTrue((Boolean)nullConverter.getValue());
 * </pre>
 * 
 */
public class IsNullConverter extends AbstractConverter {
    /**
     * Instances come only from the static factories.
     */
    private IsNullConverter(ValueModel subjectModel) {
        super(subjectModel);
    }

    /**
     * Gives true when the subject value is non-null. The negator wraps this converter, so a write
     * passed through the negator ends at this converter's setValue.
     */
    public static ValueModel isNotNullConverter(ValueModel subjectModel) {
        return ConverterFactory.createBooleanNegator(isNullConverter(subjectModel));
    }

    public static IsNullConverter isNullConverter(ValueModel subjectModel) {
        return new IsNullConverter(subjectModel);
    }

    @Override
    public Boolean convertFromSubject(Object subjectValue) {
        // Never returns null. A subject that has no value yet converts to true.
        return subjectValue == null;
    }

    /**
     * @see com.jgoodies.binding.value.AbstractConverter
     * @throws UnsupportedOperationException
     *             always
     */
    @Override
    public void setValue(Object newValue) {
        // Read-only: there is no subject value that corresponds to a boolean.
        throw new UnsupportedOperationException();
    }
}
