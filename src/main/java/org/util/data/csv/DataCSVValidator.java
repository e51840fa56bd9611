/*
 * Validates a DataCSV with JGoodies validators, combining results for its names and for its data
 * rows. Names must match the column count, be non-blank, pass a validator fetched from
 * BeanProvider and be unique. Each row is indexed and every cell is checked as a number, with
 * errors giving a 1-based line number.
 */
package org.util.data.csv;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.util.iterator.Indexed;
import org.util.iterator.With;
import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.object.UniqueNameValidator;
import org.util.spring.BeanProvider;

/**
 * Validation of CSV data
 */
public class DataCSVValidator implements Validator<DataCSV> {

	/**
	 * Validator of a line
	 *
	 */
	private static class LineValidator implements Validator<Indexed<String[]>> {

		/**
		 * Validate a line containing data column
		 */
		@Override
		public ValidationResult validate(Indexed<String[]> items) {
			return ValidationResultUtils.validateAll(Arrays.asList(items.value), new NumericValidator(items.index + 1));
		}

	}

	/**
	 * Validate that the name is not empty
	 *
	 */
	private static class NoBlankValidator implements Validator<String> {

		/**
		 * Validate that the name is not empty
		 */
		@Override
		public ValidationResult validate(String name) {
			return !StringUtils.isBlank(name) ? ValidationResult.EMPTY
					: ValidationResultUtils.validationResultError("Data name is empty");
		}

	}

	/**
	 * Validator of a numerical value
	 *
	 */
	private static class NumericValidator implements Validator<String> {

		/*
		 * Line number
		 */
		private final int lineNumber;

		/**
		 * Validate the numeric value of the item
		 */
		@Override
		public ValidationResult validate(String item) {
			try {
				// Blank is tested before parsing, so empty or whitespace cells report missing data
				// rather than a non-numeric value. Double.parseDouble also accepts forms such as
				// 1e3 or NaN.
				if (StringUtils.isBlank(item)) {
					return ValidationResultUtils
							.validationResultError(String.format("Missing data at line %s", this.lineNumber));
				}
				Double.parseDouble(item);
				return ValidationResult.EMPTY;
			} catch (NumberFormatException exception) {
				return ValidationResultUtils.validationResultError(
						String.format("Data '%s' at line %s is not a numerical value", item, this.lineNumber));
			}
		}

		/**
		 * Constructor
		 */
		public NumericValidator(int lineNumber) {
			super();
			this.lineNumber = lineNumber;
		}

	}

	/**
	 * Validate data
	 */
	@Override
	public ValidationResult validate(DataCSV dataCSV) {
		return ValidationResultUtils.concatValidationResults(validateNames(dataCSV.getNames(), dataCSV.getCount()),
				validateItems(dataCSV.getItems()));
	}

	/**
	 * Validate Items
	 */
	private ValidationResult validateItems(List<String[]> items) {
		return ValidationResultUtils.validateAll(With.index(items), new LineValidator());
	}

	/**
	 * Validate name count
	 */
	private ValidationResult validateNameCount(List<String> names, int count) {
		// A size mismatch yields an error with no specific message.
		return names.size() == count ? ValidationResult.EMPTY : ValidationResultUtils.validationResultError();
	}

	/**
	 * Validate name matching
	 */
	private ValidationResult validateNameMatching(List<String> names) {
		// The matching validator is fetched from BeanProvider on each call under the name
		// attributeNameMatchingValidator, typed only as a raw Validator.
		Validator<String> attributeNameMatchingValidator = BeanProvider.getBean("attributeNameMatchingValidator",
				Validator.class);
		return ValidationResultUtils.validateAll(names, attributeNameMatchingValidator);
	}

	/**
	 * Validator of item names
	 */
	private ValidationResult validateNames(List<String> names, int count) {
		// All four name checks are evaluated as arguments before combining, so a count mismatch
		// does not skip the blank, matching or uniqueness checks.
		return ValidationResultUtils.validateAll(validateNameCount(names, count), validateNoBlankName(names),
				validateNameMatching(names), validateUniqueName(names));
	}

	/**
	 * Validate that the names are not blank
	 */
	private ValidationResult validateNoBlankName(Iterable<String> names) {
		return ValidationResultUtils.validateAll(names, new NoBlankValidator());
	}

	/**
	 * Validate that names are unique
	 */
	private ValidationResult validateUniqueName(Iterable<String> names) {
		// A fresh UniqueNameValidator is built on each call and checks the whole name list at
		// once.
		UniqueNameValidator uniqueNameValidator = new UniqueNameValidator();
		return uniqueNameValidator.validate(names);
	}

}
