/*
 * Combines JGoodies validators. concatValidators runs every validator and merges all their
 * messages, and equalsValidator builds validators that pass only when the target equals a fixed
 * value. Validators are applied either to one shared target or position by position to zipped
 * targets, through Guava transforms that ValidationResultUtils.concatValidationResults consumes.
 */
package org.util.jgoodies.validation;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import edu.rice.cs.plt.iter.IterUtil;
import edu.rice.cs.plt.tuple.Pair;

import org.bitbucket.dollar.Dollar;

public class ValidatorUtils {

	public static <T> ValidationResult concatValidators(Iterable<T> validationTargets, Iterable<Validator<T>> validators) {
		// Pairs target i with validator i, so targets (a, b) and validators (v1, v2) give v1(a)
		// and v2(b), merged in that order.
		return ValidationResultUtils.concatValidationResults(Iterables.transform(IterUtil.zip(validationTargets, validators),
				toValidationResult()));
	}

	public static <T> ValidationResult concatValidators(T validationTarget, Iterable<Validator<T>> validators) {
		return ValidationResultUtils.concatValidationResults(Iterables.transform(validators,
				toValidationResult(validationTarget)));
	}

	@SafeVarargs
	public static <T> ValidationResult concatValidators(T validationTarget, Validator<T>... validators) {
		return concatValidators(validationTarget, Dollar.$(validators));
	}

	public static <T> Validator<T> equalsValidator(final T value, final String name, Severity severity) {
		// The message is built once here and reused for every failed check, naming the field and
		// the expected value.
		return equalsValidator(value, new EqualsValidationMessage(name, value, severity));
	}

	public static <T> Validator<T> equalsValidator(final T value, final ValidationMessage validationMessage) {
		return new Validator<T>() {
			@Override
			public ValidationResult validate(T validationTarget) {
				// The target's equals is called, so the target must not be null; a match returns
				// the shared EMPTY result, and a mismatch returns a new result holding the one
				// message.
				return validationTarget.equals(value) ? ValidationResult.EMPTY
						: ValidationResultUtils.validationResult(validationMessage);
			}
		};
	}

	private static <T> Function<Pair<T, Validator<T>>, ValidationResult> toValidationResult() {
		return new Function<Pair<T, Validator<T>>, ValidationResult>() {
			@Override
			public ValidationResult apply(Pair<T, Validator<T>> input) {
				// Reuses the single-target function: it binds the pair's target, then applies the
				// result to the pair's validator.
				return toValidationResult(input.first()).apply(input.second());
			}
		};
	}

	private static <T> Function<Validator<T>, ValidationResult> toValidationResult(final T validationTarget) {
		return new Function<Validator<T>, ValidationResult>() {
			@Override
			public ValidationResult apply(Validator<T> validator) {
				return validator.validate(validationTarget);
			}
		};
	}

}
