/*
 * Checks a model that merges several result models. Expanded, it shows every message in the order
 * the models were passed in. Collapsed, it shows the result of the first model holding an error.
 * After release it no longer follows its models.
 */
package org.util.jgoodies.validation.util;

import static org.junit.jupiter.api.Assertions.*;
import static org.util.jgoodies.validation.ValidationResultUtils.*;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import org.junit.jupiter.api.Test;

class DefaultValidationResultModelExpanderTest {

    @Test
    void expandedShowsAllCollapsedShowsFirstErrorModelUntilReleased() {
        DefaultValidationResultModel a = new DefaultValidationResultModel(), b = new DefaultValidationResultModel(),
                c = new DefaultValidationResultModel();
        DefaultValidationResultModelExpander expander = new DefaultValidationResultModelExpander(a, b, c);
        a.setResult(validationResultWarning("w"));
        b.setResult(validationResultError("e1"));
        c.setResult(validationResultError("e2"));
        // The messages are joined by newlines in model order: a, b, c.
        assertEquals("w\ne1\ne2", expander.getResult().getMessagesText());

        expander.setExpanded(false);
        // Collapsed, b is the first model with an error, so its result instance is shown and a's
        // warning is skipped.
        assertSame(b.getResult(), expander.getResult());
        a.setResult(validationResultWarning("w2"));
        // A new warning in a does not change which model is shown.
        assertSame(b.getResult(), expander.getResult());
        // A fresh expander is expanded by default and shows a's new warning before b's error.
        assertEquals("w2\ne1", new DefaultValidationResultModelExpander(a, b).getResult().getMessagesText());

        expander.release();
        b.setResult(ValidationResult.EMPTY);
        // After release, clearing b is not seen, and the last shown result "e1" stays.
        assertEquals("e1", expander.getResult().getMessagesText());
    }

    @Test
    void collapsedShowsNothingWhileOnlyWarningsExist() {
        DefaultValidationResultModel a = new DefaultValidationResultModel();
        DefaultValidationResultModelExpander expander = new DefaultValidationResultModelExpander(a);
        expander.setExpanded(false);
        a.setResult(validationResultWarning("w"));
        // Collapsed, a model holding only a warning contributes no messages.
        assertFalse(expander.hasMessages());
    }
}
