/*
 * Validates a candidate name against a fixed snapshot of existing names. The name must pass the
 * one-character minimum of NotEmptyNameValidator and must not equal any existing name. Both checks
 * are handed as suppliers to ValidationResultUtils.accumulateAll. The error keys are
 * NAME_EMPTY_ERROR and NAME_ALREADY_EXIST_ERROR.
 */
package org.util.object;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import org.util.i18n.UtilLocale;
import org.util.jgoodies.validation.ValidationResultUtils;

public class UniqueNotEmptyNameValidator implements Validator<String> {

    private final List<String> names;

    public UniqueNotEmptyNameValidator(Iterable<String> names) {
        // Copied at construction, so later changes to the source iterable are not seen.
        this.names = ImmutableList.copyOf(names);
    }

    public static final String NAME_ALREADY_EXIST_ERROR = "NAME_ALREADY_EXIST_ERROR";

    @Override
    public ValidationResult validate(@Nullable String name) {
        // The suppliers are listed with the emptiness check first and the uniqueness check second.
        return ValidationResultUtils.accumulateAll(new Supplier[]{
                () -> validateNameNotEmpty(name),
                () -> validateNameIsUnique(name)
        });
    }

    private ValidationResult validateNameIsUnique(@Nullable String name) {

        // NameUtils.isName compares null-safely. With names ["a","b"], the candidate "b" gets the
        // "NameAlreadyExists.pattern" message formatted with "b", while "c" passes.
        return Iterables.any(names, NameUtils.isName(name))
                ? ValidationResultUtils.validationResultError(String.format(UtilLocale.getUtilString("NameAlreadyExists.pattern"), name), NAME_ALREADY_EXIST_ERROR)
                : ValidationResult.EMPTY;
    }

    private ValidationResult validateNameNotEmpty(@Nullable String name) {
        NotEmptyNameValidator notEmptyNameValidator = new NotEmptyNameValidator();

        return notEmptyNameValidator.validate(name);
    }
}
