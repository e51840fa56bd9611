/*
 * Builds range validators from common bound shapes. Each shortcut creates a Guava Range and passes
 * it to rangeValidator. The name-and-severity overload builds a RangeValidationMessage describing
 * that same range, then delegates to the overload that wraps range and message in a
 * RangeContainValidator.
 */
package org.util.jgoodies.validation.range;

import com.google.common.collect.Range;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.Validator;

import org.util.algorithms.GenericArithmetic;

public class RangeContainValidatorUtils {

	/**
	 * atLeast includes the endpoint, so a lower limit of 5 accepts 5 itself.
	 */
	public static <T extends Comparable<?>> Validator<T> atLeastValidator(
			T endpoint, String name, Severity severity) {
		return rangeValidator(Range.atLeast(endpoint), name, severity);
	}

	public static <T extends Comparable<?>> Validator<T> atLeastValidator(
			T endpoint, ValidationMessage validationMessage) {
		return rangeValidator(Range.atLeast(endpoint), validationMessage);
	}

	public static <T extends Comparable<?>> Validator<T> atMostValidator(
			T endpoint, String name, Severity severity) {
		return rangeValidator(Range.atMost(endpoint), name, severity);
	}

	/**
	 * The bound is open, so the endpoint itself fails; for example, a limit of 0 rejects 0 and
	 * accepts anything above it.
	 */
	public static <T extends Comparable<?>> Validator<T> greaterThanValidator(
			T endpoint, String name, Severity severity) {
		return rangeValidator(Range.greaterThan(endpoint), name, severity);
	}

	/**
	 * Closed range between the arithmetic's zero() and hundred() values, so both endpoint values
	 * pass.
	 */
	public static <T extends Comparable<?>> Validator<T> percentValidator(
			GenericArithmetic<T> arithmetic, String name, Severity severity) {
		return rangeValidator(
				Range.closed(arithmetic.zero(), arithmetic.hundred()), name,
				severity);
	}

	/**
	 * The generated message describes the very range object being checked, so the text and the
	 * check always agree.
	 */
	public static <T extends Comparable<?>> Validator<T> rangeValidator(
			Range<T> range, String name, Severity severity) {
		return rangeValidator(range, new RangeValidationMessage<T>(name, range,
				severity));
	}

	public static <T extends Comparable<?>> Validator<T> rangeValidator(
			Range<T> range, ValidationMessage validationMessage) {
		return new RangeContainValidator<T>(range, validationMessage);
	}

}
