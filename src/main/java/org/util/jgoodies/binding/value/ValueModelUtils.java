/*
 * Static helpers that read typed values out of value models, plus Guava and jga function wrappers
 * that read the model each time they are applied. This means they reflect the model's current
 * value, not one captured when the wrapper was made.
 */
package org.util.jgoodies.binding.value;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import net.sf.jga.fn.Functor;

public class ValueModelUtils {

	public static <T> List<T> getModelListValue(ValueModel valueModel, Class<T> classType) {	
		// Only the generic type of the list is asserted; elements are not checked here, so a
		// mismatch shows up where an element is used.
		return (List<T>)valueModel.getValue();
	}

	public static <T> T getModelValue(ValueModel valueModel, Class<T> classType) {	
		// A null value passes through, and a value of another type throws ClassCastException.
		return classType.cast(valueModel.getValue());
	}
	
	public static <T> Functor<T> getModelValueFunctor(final ValueModel valueModel, final Class<T> classType) {
		return new Functor<T>() {
			@Override
			public T eval(Object... params) {
				return getModelValue(valueModel, classType);
			}
		};
	}
	
	public static Iterable<Object> getModelValues(Iterable<ValueModel> valueModels) {
		// Iterables.transform returns a lazy view, so the values are read during iteration and
		// read again on each new iteration.
		return Iterables.transform(valueModels, toModelValue());
	}
	
	public static boolean isNullModelValue(ValueModel valueModel) {
		return valueModel.getValue() == null;
	}
	
	public static Function<ValueModel,Object> toModelValue() {
		return new Function<ValueModel,Object>() {
			@Override
			public Object apply(ValueModel valueModel) {
				return valueModel.getValue();
			}
		};
	}

	public static <T> Function<ValueModel,T> toModelValue(final Class<T> classType) {
		return new Function<ValueModel,T>() {
			@Override
			public T apply(ValueModel valueModel) {
				// Each apply casts the model's value through getModelValue, with the same null and
				// ClassCastException behaviour.
				return getModelValue(valueModel,classType);
			}
		};
	}
}
