/*
 * Exposes whether a ValidationResultModel's current result holds no messages at all as a read-only
 * Boolean value model. The constructor is private, so instances come only from the static
 * factories. The negated factory wraps one of these in a JGoodies boolean negator.
 */
package org.util.jgoodies.validation.converter;

import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;

public class IsEmptyValidationConverter extends
		AbstractValidationResultModelConverter {

	private IsEmptyValidationConverter(
			ValidationResultModel validationResultModel) {
		super(validationResultModel);
	}

	public static IsEmptyValidationConverter isEmptyValidationConverter(
			ValidationResultModel validationResultModel) {
		return new IsEmptyValidationConverter(validationResultModel);
	}

	public static ValueModel isNotEmptyValidationConverter(
			ValidationResultModel validationResultModel) {
		return ConverterFactory.createBooleanNegator(isEmptyValidationConverter(validationResultModel));
	}

	@Override
	protected Boolean convertFromValidationResultModel(
			ValidationResultModel validationResultModel) {
		// isEmpty is false whenever any message is present, warnings included, unlike a check for
		// errors alone.
		return validationResultModel.getResult().isEmpty();
	}

	/**
	 * The value is derived from the model, so any write is rejected with
	 * UnsupportedOperationException.
	 */
	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

}
