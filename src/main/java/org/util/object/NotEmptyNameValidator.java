/*
 * Rejects a name that fails a one-character minimum length check. The error carries the localized
 * "EnterAName.text" message and the key NAME_EMPTY_ERROR; otherwise the empty result is returned.
 */
package org.util.object;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.ValidationUtils;

import javax.annotation.Nullable;

import org.util.i18n.UtilLocale;
import org.util.jgoodies.validation.ValidationResultUtils;

public class NotEmptyNameValidator implements Validator<String> {

    public static final String NAME_EMPTY_ERROR = "NAME_EMPTY_ERROR";

    @Override
    public ValidationResult validate(@Nullable String name) {

        // ValidationUtils.hasMinimumLength with 1 decides the case: passing input yields
        // ValidationResult.EMPTY, failing input the error.
        return ValidationUtils.hasMinimumLength(name, 1)
                ? ValidationResult.EMPTY
                : ValidationResultUtils.validationResultError(UtilLocale.getUtilString("EnterAName.text"), NotEmptyNameValidator.NAME_EMPTY_ERROR);
    }
}
