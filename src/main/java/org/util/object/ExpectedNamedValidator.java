/*
 * Compares the names of two Named objects by delegating to ExpectedNameValidator, so results and
 * the NAME_ERROR key match the plain-string case.
 */
package org.util.object;

import com.jgoodies.validation.ValidationResult;

import org.util.jgoodies.validation.binary.BinaryValidator;

public class ExpectedNamedValidator implements BinaryValidator<Named, Named> {

    @Override
    public ValidationResult validate(Named named, Named expectedNamed) {

        ExpectedNameValidator expectedNameValidator = new ExpectedNameValidator();

        // Both arguments must be non-null, because getName is called on each.
        return expectedNameValidator.validate(named.getName(), expectedNamed.getName());
    }
}
