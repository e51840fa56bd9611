/*
 * Applies NotEmptyNameValidator to a Named object's name. The object itself must be non-null,
 * because getName is called on it.
 */
package org.util.object;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

public class NotEmptyNamedValidator implements Validator<Named> {

    @Override
    public ValidationResult validate(Named named) {
        NotEmptyNameValidator notEmptyNameValidator = new NotEmptyNameValidator();

        return notEmptyNameValidator.validate(named.getName());
    }
}
