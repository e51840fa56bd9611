package org.util.jgoodies.validation;

import com.google.common.base.Function;
import com.jgoodies.validation.ValidationMessage;

public class CategoryValidationMessageUtils {

	/**
	 * Prefixes the wrapped message's text with its category. Severity and key are delegated
	 * unchanged.
	 */
	private static class CategoryValidationMessage extends ValidationMessageDecorator {

		private final String category;

		@Override
		public String formattedText() {
			// For example, category "Name" and text "is empty" give "Name: is empty".
			return category + ": " + super.formattedText();
		}

		public CategoryValidationMessage(String category, ValidationMessage validationMessage) {
			super(validationMessage);
			this.category = category;
		}
	}

	/**
	 * Each call returns a new function instance. Every applied message is wrapped anew, so
	 * applying it to an already categorized message adds a second prefix.
	 */
	public static Function<ValidationMessage, ValidationMessage> toCategoryValidationMessage(
			final String category) {
		return new Function<ValidationMessage, ValidationMessage>() {
			@Override
			public ValidationMessage apply(ValidationMessage validationMessage) {
				return new CategoryValidationMessage(category, validationMessage);
			}
		};
	}

}
