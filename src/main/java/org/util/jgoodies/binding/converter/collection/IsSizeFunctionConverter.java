/*
 * Gives a collection-valued model a read-only boolean view: it applies a caller-supplied functor
 * to the collection's size. A null subject reads as false and the functor is not called. Reads and
 * change events go through convertFromNullableSubject in the base class, and writes throw.
 */
package org.util.jgoodies.binding.converter.collection;

import com.jgoodies.binding.value.ValueModel;

import java.util.Collection;

import net.sf.jga.fn.UnaryFunctor;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class IsSizeFunctionConverter extends AbstractNewValueConverter {
	
	private final UnaryFunctor<Integer,Boolean> function;
	private IsSizeFunctionConverter(
			ValueModel subjectModel, 
			UnaryFunctor<Integer,Boolean> function) {
		super(subjectModel);
		this.function = function;
	}

	public static IsSizeFunctionConverter isSizeConverter(
			ValueModel subjectModel,
			UnaryFunctor<Integer,Boolean> function) {
		return new IsSizeFunctionConverter(subjectModel,function);
	}	

	protected boolean convertFromCollection(Collection<?> collection) {
		// Only the size reaches the functor. For example, a functor testing size > 2 gives true
		// for a three-element list and false for an empty one.
		return function.fn(collection.size());
	}

	@Override
	protected Boolean convertFromNullableSubject(Object subjectValue) {
		return subjectValue != null 
			? convertFromSubject(subjectValue)
			: false;
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		// The cast throws ClassCastException when the subject holds a non-Collection value.
		return convertFromCollection((Collection<?>)subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}	

}
