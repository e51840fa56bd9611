/*
 * Scans a sequence of names for duplicates and reports the first repeated one. The report uses the
 * localized "TheNameMustBeUnique.pattern" message and the key UNIQUE_NAME_ERROR.
 */
package org.util.object;

import com.google.common.collect.Sets;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.Set;

import org.util.i18n.UtilLocale;
import org.util.jgoodies.validation.ValidationResultUtils;

public class UniqueNameValidator implements Validator<Iterable<String>> {

    public static final String UNIQUE_NAME_ERROR = "UNIQUE_NAME_ERROR";

    @Override
    public ValidationResult validate(Iterable<String> names) {

        Set<String> uniqueNames = Sets.newHashSet();

        for (String name : names) {
            // HashSet.add returns false on a second occurrence. For ["a","b","a"] the error names
            // "a" and scanning stops. Null is an ordinary element here, so two nulls also count as
            // a duplicate.
            if (!uniqueNames.add(name)) {
                return ValidationResultUtils.validationResultError(String.format(UtilLocale.getUtilString("TheNameMustBeUnique.pattern"), name), UNIQUE_NAME_ERROR);
            }
        }

        return ValidationResult.EMPTY;
    }
}
