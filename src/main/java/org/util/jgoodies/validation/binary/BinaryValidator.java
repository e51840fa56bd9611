package org.util.jgoodies.validation.binary;

import com.jgoodies.validation.ValidationResult;

/**
 * A validator over two targets, the binary counterpart of
 * {@link com.jgoodies.validation.Validator}.
 */
public interface BinaryValidator<T1, T2> {

    /**
     * Validates the two targets together.
     *
     * @param validationTarget1 first target
     * @param validationTarget2 second target
     * @return                  the validation result, {@code ValidationResult.EMPTY} when valid
     */
    ValidationResult validate(T1 validationTarget1, T2 validationTarget2);

}
