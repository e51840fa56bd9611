/*
 * Checks the range validator factories. A value inside the bound gives an empty result, and one
 * outside gives a message that names the property and the bound, with the severity that was passed
 * in.
 */
package org.util.jgoodies.validation.range;

import static org.junit.jupiter.api.Assertions.*;
import static org.util.jgoodies.validation.range.RangeContainValidatorUtils.*;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.util.algorithms.GenericArithmeticFactory;
import org.util.spring.UtilApplicationContextProvider;

class RangeContainValidatorUtilsTest {

    @BeforeAll
    static void rangeConverter() {
        // Another test here shows that this context makes ConvertUtils render a Range as "[1..5)",
        // the form seen in the percent message, so it is loaded once before any test.
        UtilApplicationContextProvider.getUtilApplicationContext();
    }

    @Test
    void valuesOutsideTheRangeGetItsText() {
        // At-least and at-most are inclusive: 5 passes atLeast(5) and 4 fails.
        assertTrue(atLeastValidator(5, "Age", Severity.ERROR).validate(5).isEmpty());
        assertEquals("Age must be >= 5", atLeastValidator(5, "Age", Severity.ERROR).validate(4).getMessagesText());
        assertEquals("Age must be <= 5", atMostValidator(5, "Age", Severity.ERROR).validate(6).getMessagesText());
        // Greater-than is strict, so 0 fails greaterThan(0).
        assertEquals("Age must be > 0", greaterThanValidator(0, "Age", Severity.ERROR).validate(0).getMessagesText());
        Validator<Integer> percent = percentValidator(GenericArithmeticFactory.getGenericArithmetic(Integer.class),
                "Share", Severity.WARNING);
        // The percent range [0..100] is inclusive. 100 passes, and 101 fails with the WARNING
        // severity given.
        assertTrue(percent.validate(100).isEmpty());
        ValidationResult result = percent.validate(101);
        assertEquals("Share must be in the range [0..100]", result.getMessagesText());
        assertEquals(Severity.WARNING, result.getSeverity());
    }
}
