/*
 * Checks that a Named object's name is non-empty and unused among a stored list of Named objects,
 * by delegating to UniqueNotEmptyNameValidator.
 */
package org.util.object;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

public class UniqueNotEmptyNamedValidator implements Validator<Named> {

    private final List<Named> nameds;

    public UniqueNotEmptyNamedValidator(Iterable<? extends Named> nameds) {
        this.nameds = ImmutableList.copyOf(nameds);
    }

    @Override
    public ValidationResult validate(Named named) {

        // Names are read from the stored objects on each call, so renames since construction
        // count. If the validated object is in the list, its own name counts as taken.
        UniqueNotEmptyNameValidator uniqueNotEmptyNameValidator = new UniqueNotEmptyNameValidator(NamedUtils.toNames(nameds));

        return uniqueNotEmptyNameValidator.validate(named.getName());
    }

}
