/*
 * Exposes whether a ValidationResultModel's current result contains errors as a read-only Boolean
 * value model. The constructor is private, so instances come only from the static factories. The
 * negated factory wraps one of these in a JGoodies boolean negator, which yields true when there
 * are no errors.
 */
package org.util.jgoodies.validation.converter;

import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;

public class HasValidationErrorsConverter extends
		AbstractValidationResultModelConverter {

	private HasValidationErrorsConverter(
			ValidationResultModel validationResultModel) {
		super(validationResultModel);
	}

	public static HasValidationErrorsConverter hasValidationErrorsConverter(
			ValidationResultModel validationResultModel) {
		return new HasValidationErrorsConverter(validationResultModel);
	}

	public static ValueModel hasNotValidationErrorsConverter(
			ValidationResultModel validationResultModel) {
		return ConverterFactory.createBooleanNegator(hasValidationErrorsConverter(validationResultModel));
	}

	@Override
	protected Boolean convertFromValidationResultModel(
			ValidationResultModel validationResultModel) {
		// Only error-severity messages count here, so a result holding just warnings converts to
		// false.
		return validationResultModel.getResult().hasErrors();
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
