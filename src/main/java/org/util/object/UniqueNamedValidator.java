package org.util.object;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

public class UniqueNamedValidator implements Validator<Iterable<? extends Named>> {

    @Override
    public ValidationResult validate(Iterable<? extends Named> names) {

        UniqueNameValidator uniqueNamedValidator = new UniqueNameValidator();

        // Fails when two elements share a name; each element must be non-null.
        return uniqueNamedValidator.validate(NamedUtils.toNames(names));
    }
}
