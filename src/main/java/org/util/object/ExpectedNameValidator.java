/*
 * Checks that a name equals an expected name. A match returns the empty result; a mismatch returns
 * an error keyed by NAME_ERROR.
 */
package org.util.object;

import com.jgoodies.validation.ValidationResult;

import org.apache.commons.lang3.StringUtils;
import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.jgoodies.validation.binary.BinaryValidator;

public class ExpectedNameValidator implements BinaryValidator<String, String> {
  public static final String NAME_ERROR = "NAME_ERROR";

  @Override
  public ValidationResult validate(String name, String expectedName) {
    // StringUtils.equals counts two nulls as equal, so null against null passes, while "x" against
    // "a" fails with "Object 'x' must be named 'a'".
    return StringUtils.equals(name, expectedName)
            ? ValidationResult.EMPTY
            : ValidationResultUtils.validationResultError(String.format("Object '%s' must be named '%s'", name, expectedName), ExpectedNameValidator.NAME_ERROR);
  }
}
