/*
 * Checks the pairwise validators against a less-or-equal check. validateAll walks two lists in
 * step and is expected to stop at the first failing pair, returning the shared empty result when
 * every pair passes. Each binder is expected to hold its value on its own side of the check.
 */
package org.util.jgoodies.validation.binary;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.message.SimpleValidationMessage;

import java.util.ArrayList;
import java.util.List;

import net.sf.jga.fn.comparison.ComparisonFunctors;

import org.junit.jupiter.api.Test;
import org.util.jgoodies.validation.binary.jga.BinaryFunctorValidator;

class BinaryValidatorsTest {

    private static final ValidationMessage TOO_BIG = new SimpleValidationMessage("too big", Severity.ERROR);
    /**
     * Passes when the first value is at most the second, otherwise reports TOO_BIG.
     */
    private static final BinaryFunctorValidator<Integer> AT_MOST =
            new BinaryFunctorValidator<>(ComparisonFunctors.lessEqual(Integer.class), TOO_BIG);

    @Test
    void pairsAreValidatedUntilTheFirstFailure() {
        List<Integer> seen = new ArrayList<>();
        // Records each left value before delegating, so the test can see which pairs were visited.
        BinaryValidator<Integer, Integer> counting = (a, b) -> { seen.add(a); return AT_MOST.validate(a, b); };
        ValidationResult result = BinaryValidationResultUtils.validateAll(List.of(1, 5, 9), List.of(2, 3, 1), counting);
        assertEquals(List.of(TOO_BIG), result.getMessages());
        // (1,2) passes, (5,3) fails because 5 > 3, so (9,1) is never reached and only 1 and 5 are
        // seen.
        assertEquals(List.of(1, 5), seen);
        assertSame(ValidationResult.EMPTY, BinaryValidationResultUtils.validateAll(List.of(1, 2), List.of(1, 2), AT_MOST));
    }

    @Test
    void bindersFixTheirOwnSide() {
        // Bind1st puts 2 on the left, so 2 <= 3 passes; Bind2nd puts 2 on the right, so 3 <= 2
        // fails.
        assertTrue(new Bind1stValidator<>(2, AT_MOST).validate(3).isEmpty());
        assertFalse(new Bind2ndValidator<>(2, AT_MOST).validate(3).isEmpty());
    }
}
