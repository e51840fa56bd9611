/*
 * Turns a two-argument validator into a one-argument Validator by fixing its second argument at
 * construction. Each validate call passes the caller's value first and the stored value second.
 */
package org.util.jgoodies.validation.binary;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

public class Bind2ndValidator<T1, T2> implements Validator<T1> {

    private final T2 validationTarget2;
    private final BinaryValidator<T1, T2> binaryValidator;

    @Override
    public ValidationResult validate(T1 validationTarget1) {
        return binaryValidator.validate(validationTarget1, validationTarget2);
    }

    public Bind2ndValidator(T2 validationTarget2,
            BinaryValidator<T1, T2> binaryValidator) {
        this.validationTarget2 = validationTarget2;
        this.binaryValidator = binaryValidator;
    }

}
