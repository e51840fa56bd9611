/*
 * Turns a two-argument validator into a one-argument Validator by fixing its first argument at
 * construction. Each validate call passes that stored value first and the caller's value second.
 */
package org.util.jgoodies.validation.binary;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

public class Bind1stValidator<T1, T2> implements Validator<T2> {

    private final T1 validationTarget1;
    private final BinaryValidator<T1, T2> binaryValidator;

    @Override
    public ValidationResult validate(T2 validationTarget2) {
        return binaryValidator.validate(validationTarget1, validationTarget2);
    }

    public Bind1stValidator(T1 validationTarget1,
            BinaryValidator<T1, T2> binaryValidator) {
        this.validationTarget1 = validationTarget1;
        this.binaryValidator = binaryValidator;
    }

}
