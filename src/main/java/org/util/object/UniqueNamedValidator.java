/*
 * Reports duplicate names among Named objects by mapping them to names and delegating to
 * UniqueNameValidator, which yields the first repeated name under UNIQUE_NAME_ERROR.
 */
package org.util.object;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

public class UniqueNamedValidator implements Validator<Iterable<? extends Named>> {

    @Override
    public ValidationResult validate(Iterable<? extends Named> nameds) {

        UniqueNameValidator uniqueNameValidator = new UniqueNameValidator();

        return uniqueNameValidator.validate(NamedUtils.toNames(nameds));
    }
}
