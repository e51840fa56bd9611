/*
 * Static helpers for building, combining and querying JGoodies ValidationResults. There are three
 * ways to combine results: accumulateAll merges results until one has errors,
 * concatValidationResults merges everything, and validateAll returns only the first non-empty
 * result. Validators are applied one to many targets, many to one target, or paired with targets
 * position by position. Lazy Guava transforms mean a validator runs only when iteration reaches
 * it. The remaining factories wrap single messages, errors or warnings in new results and turn
 * exceptions into error text.
 */
package org.util.jgoodies.validation;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import edu.rice.cs.plt.iter.IterUtil;
import edu.rice.cs.plt.tuple.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

public class ValidationResultUtils {

	// Stops calling further suppliers once an error has been collected
	public static ValidationResult accumulateAll(Iterable<Supplier<ValidationResult>> validationSuppliers) {
		// Warnings do not stop collection: for suppliers giving a warning, then an error, then a
		// warning, the result holds only the first two.
		ValidationResult validationResult = new ValidationResult();
		for (Supplier<ValidationResult> validationSupplier : validationSuppliers) {
			if (!validationResult.hasErrors()) {
				validationResult.addAllFrom(validationSupplier.get());
			}
		}
		// The merged result is returned read-only, so callers cannot add to it.
		return ValidationResult.unmodifiableResult(validationResult);
	}

	@SafeVarargs
	public static ValidationResult accumulateAll(final Supplier<ValidationResult>... validationSuppliers) {
		return accumulateAll(Arrays.asList(validationSuppliers));
	}

	public static <T> ValidationResult concatValidationResults(Iterable<T> validationTargets, final Validator<T> validator) {
		// Each target is validated when the loop reaches it, and every target is validated, with
		// all messages kept in target order.
		return concatValidationResults(Iterables.transform(validationTargets, toValidationResult(validator)));
	}

	public static ValidationResult concatValidationResults(Iterable<ValidationResult> validationResults) {
		// Unlike accumulateAll, nothing stops the loop, even after errors, and the merged result
		// stays modifiable.
		ValidationResult concatValidationResult = new ValidationResult();
		for (ValidationResult validationResult : validationResults) {
			concatValidationResult.addAllFrom(validationResult);
		}
		return concatValidationResult;
	}

	public static ValidationResult concatValidationResults(ValidationResult... validationResults) {
		return concatValidationResults(Arrays.asList(validationResults));
	}

	private static String getExceptionCauseMessage(Exception exception) {
		// Called only when a cause exists; it prefers the cause's text and falls back to the
		// exception's own.
		Throwable cause = exception.getCause();
		return cause.getMessage() != null ? getMessage(cause) : getMessage(exception);
	}

	private static String getExceptionMessage(final Exception exception) {
		// For new RuntimeException("outer", new IOException("disk")) the text is "disk"; if the
		// cause has no message it is "outer"; with neither cause nor message it is the empty
		// string.
		return exception.getCause() != null ? getExceptionCauseMessage(exception) : getMessage(exception);
	}

	private static String getMessage(Throwable throwable) {
		// A null message becomes the empty string, so error text derived from an exception is
		// never null.
		String message = throwable.getMessage();
		return message != null ? message : "";
	}

	public static boolean hasError(ValidationResult validationResult, final Object key) {
		// Only errors are checked, not warnings; the key argument must not be null, because equals
		// is called on it, while message keys may be null.
		return Iterables.tryFind(validationResult.getErrors(), new Predicate<ValidationMessage>() {
			@Override
			public boolean apply(ValidationMessage validationMessage) {
				return key.equals(validationMessage.key());
			}
		}).isPresent();
	}

	public static Predicate<ValidationResult> isEmptyValidationResult() {
		// A new predicate instance is made on each call; the validateAll overloads use it negated
		// to skip empty results.
		return new Predicate<ValidationResult>() {
			@Override
			public boolean apply(ValidationResult validationResult) {
				return validationResult.isEmpty();
			}
		};
	}

	private static <T> Function<Pair<T, Validator<T>>, ValidationResult> toValidationResult() {
		return new Function<Pair<T, Validator<T>>, ValidationResult>() {
			@Override
			public ValidationResult apply(Pair<T, Validator<T>> input) {
				// Validates the first element of a pair with the validator in its second element;
				// used for zipped targets and validators.
				return input.second().validate(input.first());
			}
		};
	}

	private static <T> Function<T, ValidationResult> toValidationResult(final Validator<T> validator) {
		return new Function<T, ValidationResult>() {
			@Override
			public ValidationResult apply(T validationTarget) {
				return validator.validate(validationTarget);
			}
		};
	}

	// Returns the first non-empty result, or ValidationResult.EMPTY
	public static <T> ValidationResult validateAll(Iterable<? extends T> validationTargets, Iterable<? extends Validator<T>> validators) {
		// Targets and validators are zipped by position, so targets (a, b) with validators (v1,
		// v2) give v1(a) and then v2(b); because the transform is lazy, v2 never runs if v1(a) is
		// not empty.
		return Iterables.find(Iterables.transform(IterUtil.zip(validationTargets, validators), toValidationResult()),
				Predicates.not(isEmptyValidationResult()), ValidationResult.EMPTY);
	}

	public static <T> ValidationResult validateAll(Iterable<T> validationTargets, final Validator<T> validator) {
		// Applies the one validator to each target in turn; targets after the first one that
		// yields any message are not validated.
		return Iterables.find(Iterables.transform(validationTargets, toValidationResult(validator)),
				Predicates.not(isEmptyValidationResult()), ValidationResult.EMPTY);
	}

	public static ValidationResult validateAll(Iterable<ValidationResult> validationResults) {
		// These results are already computed, so this only picks the first non-empty one; a result
		// holding only warnings also counts as non-empty.
		return Iterables.find(validationResults, Predicates.not(isEmptyValidationResult()), ValidationResult.EMPTY);
	}

	public static <T> ValidationResult validateAll(Iterable<Validator<T>> validators, final T validationTarget) {
		// Runs the validators against the one target in order and stops at the first that returns
		// any message.
		return Iterables.find(Iterables.transform(validators, new Function<Validator<T>, ValidationResult>() {
			@Override
			public ValidationResult apply(Validator<T> validator) {
				return validator.validate(validationTarget);
			}
		}), Predicates.not(isEmptyValidationResult()), ValidationResult.EMPTY);
	}

	public static <T> ValidationResult validateAll(final T validationTarget, final Validator<T>... validators) {
		return validateAll(Arrays.asList(validators), validationTarget);
	}

	public static ValidationResult validateAll(ValidationResult... validationResults) {
		return validateAll(Arrays.asList(validationResults));
	}

	public static ValidationResult validationResult(List<ValidationMessage> validationMessages) {
		// Each call creates a fresh, modifiable result that holds the given messages in list
		// order.
		ValidationResult validationResult = new ValidationResult();
		validationResult.addAll(validationMessages);
		return validationResult;
	}

	public static ValidationResult validationResult(ValidationMessage validationMessage) {
		ValidationResult validationResult = new ValidationResult();
		validationResult.add(validationMessage);
		return validationResult;
	}

	private static ValidationResult validationResultCategory(String category, List<ValidationMessage> validationMessages) {
		ValidationResult validationResult = new ValidationResult();
		// Each message is mapped for the category through CategoryValidationMessageUtils; copying
		// into an ImmutableList applies the lazy mapping once, before addAll.
		validationResult.addAll(ImmutableList.copyOf(Iterables.transform(validationMessages,
				CategoryValidationMessageUtils.toCategoryValidationMessage(category))));
		return validationResult;
	}

	public static ValidationResult validationResultCategory(final String category, ValidationResult validationResult) {
		// Builds a new result from the input's messages, leaving the input result unchanged.
		return validationResultCategory(category, validationResult.getMessages());
	}

	public static ValidationResult validationResultError() {
		// Gives an error with empty text and a null key.
		return validationResultError("");
	}

	public static ValidationResult validationResultError(Exception exception) {
		// The error text comes from getExceptionMessage, and the key is null.
		return validationResultError(getExceptionMessage(exception), null);
	}

	public static ValidationResult validationResultError(String text) {
		return validationResultError(text, null);
	}

	public static ValidationResult validationResultError(String text, String key) {
		// The key may be null, which is what the shorter overloads pass.
		ValidationResult validationResult = new ValidationResult();
		validationResult.addError(text, key);
		return validationResult;
	}

	public static ValidationResult validationResultWarning(String text) {
		return validationResultWarning(text, null);
	}

	public static ValidationResult validationResultWarning(String text, String key) {
		// The key may be null, which is what the one-argument overload passes.
		ValidationResult validationResult = new ValidationResult();
		validationResult.addWarning(text, key);
		return validationResult;
	}

}
