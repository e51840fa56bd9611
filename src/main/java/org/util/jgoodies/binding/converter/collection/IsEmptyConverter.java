/*
 * Gives a collection-valued model a read-only boolean view that is true when the collection is
 * empty. A null subject reads as false, so the negated model from isNotEmptyConverter reads as
 * true for null. Reads and change events both go through convertFromNullableSubject in the base
 * class, and any write throws.
 */
package org.util.jgoodies.binding.converter.collection;

import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;

import java.util.Collection;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class IsEmptyConverter extends AbstractNewValueConverter {
	
	private IsEmptyConverter(ValueModel subjectModel) {
		super(subjectModel);
	}

	public static IsEmptyConverter isEmptyConverter(ValueModel subjectModel) {
		return new IsEmptyConverter(subjectModel);
	}	
	
	public static ValueModel isNotEmptyConverter(ValueModel subjectModel) {
		return ConverterFactory.createBooleanNegator(isEmptyConverter(subjectModel));
	}

	private boolean convertFromCollection(Collection<?> collection) {
		return collection.isEmpty();
	}
	
	@Override
	protected Boolean convertFromNullableSubject(Object subjectValue) {
		// Overrides the base class, which maps null to null, so that bound components always get a
		// Boolean.
		return subjectValue != null 
			? convertFromSubject(subjectValue)
			: false;
	}	
	
	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		// The subject value must be a Collection; any other type throws ClassCastException here.
		return convertFromCollection((Collection<?>)subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}	

}
