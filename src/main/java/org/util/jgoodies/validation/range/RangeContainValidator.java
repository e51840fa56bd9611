/*
 * Checks that a value lies inside a Guava Range. It returns the empty result when it does and a
 * result holding the fixed message when it does not.
 */
package org.util.jgoodies.validation.range;

import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.util.jgoodies.validation.ValidationResultUtils;

public class RangeContainValidator<T extends Comparable<?>> implements
		Validator<T> {

	private final Range<T> range;
	private final ValidationMessage validationMessage;

	@Override
	public ValidationResult validate(T validationTarget) {
		// Bound types decide the edges: for example, Range.closed(0, 100) accepts 0 and 100 but
		// rejects -1 and 101.
		return this.range.contains(validationTarget) ? ValidationResult.EMPTY
				: ValidationResultUtils.validationResult(validationMessage);
	}

	public RangeContainValidator(Range<T> range,
			ValidationMessage validationMessage) {
		this.range = range;
		this.validationMessage = validationMessage;
	}

}
