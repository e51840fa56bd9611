/*
 * Forwards every ValidationResultModel call to a wrapped model and inherits listener handling from
 * ObservableBean2Decorator, so a subclass can override one call and keep the rest.
 */
package org.util.jgoodies.validation;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import org.util.jgoodies.common.bean.ObservableBean2Decorator;

public class ValidationResultModelDecorator extends ObservableBean2Decorator implements ValidationResultModel {

	protected ValidationResultModelDecorator(ValidationResultModel validationResultModel) {
		super(validationResultModel);
	}

	@Override
	public ValidationResult getResult() {
		return getValidationResultModel().getResult();
	}

	@Override
	public Severity getSeverity() {
		return getValidationResultModel().getSeverity();
	}

	/**
	 * The cast holds because the only constructor stores a ValidationResultModel.
	 */
	protected ValidationResultModel getValidationResultModel() {
		return (ValidationResultModel) getObservableBean2();
	}

	@Override
	public boolean hasErrors() {
		return getValidationResultModel().hasErrors();
	}

	@Override
	public boolean hasMessages() {
		return getValidationResultModel().hasMessages();
	}

	@Override
	public void setResult(ValidationResult newResult) {
		// Listeners added through this decorator are registered on the wrapped model, so any
		// change events it fires for this call reach them.
		getValidationResultModel().setResult(newResult);
	}

}
