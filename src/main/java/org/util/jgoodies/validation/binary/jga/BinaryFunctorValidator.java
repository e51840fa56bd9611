/*
 * Validates two values of the same type with a jga predicate functor. A true answer yields the
 * empty validation result, and false yields a result holding the one configured message, reused
 * for every failure.
 */
package org.util.jgoodies.validation.binary.jga;

import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;

import net.sf.jga.fn.BinaryFunctor;

import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.jgoodies.validation.binary.BinaryValidator;

public class BinaryFunctorValidator<T> implements BinaryValidator<T, T> {

    private final BinaryFunctor<T, T, Boolean> binaryFunctor;
    private final ValidationMessage validationMessage;

    @Override
    public ValidationResult validate(T validationTarget1, T validationTarget2) {
        // The functor's Boolean is unboxed by the conditional, so a null answer from it raises
        // NullPointerException here.
        return binaryFunctor.fn(validationTarget1, validationTarget2) ? ValidationResult.EMPTY : ValidationResultUtils
                .validationResult(validationMessage);
    }

    public BinaryFunctorValidator(BinaryFunctor<T, T, Boolean> binaryFunctor, ValidationMessage validationMessage) {
        this.binaryFunctor = binaryFunctor;
        this.validationMessage = validationMessage;
    }

}
