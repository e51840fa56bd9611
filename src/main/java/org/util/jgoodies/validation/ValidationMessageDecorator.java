/*
 * Passes text, key and severity through to a wrapped validation message, so a subclass can
 * override a single part.
 */
package org.util.jgoodies.validation;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;

public class ValidationMessageDecorator implements ValidationMessage {

	private final ValidationMessage validationMessage;

	@Override
	public String formattedText() {
		return validationMessage.formattedText();
	}

	@Override
	public Object key() {
		return validationMessage.key();
	}

	@Override
	public Severity severity() {
		return validationMessage.severity();
	}

	public ValidationMessageDecorator(ValidationMessage validationMessage) {
		this.validationMessage = validationMessage;
	}

	/**
	 * Gives subclasses the wrapped message for calls that are not forwarded here.
	 */
	protected ValidationMessage getValidationMessage() {
		return validationMessage;
	}

}
