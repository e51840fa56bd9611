/*
 * Checks validation helpers over the JGoodies Validation library: ValidatorUtils builds and chains
 * validators, ValidationResultUtils categorizes, concatenates and evaluates results in order, and
 * ValidationResultModelDecorator forwards a result model. Message texts come from the UtilLocale
 * bundle, so the locale test sets the shared language and resets it afterwards.
 */
package org.util.jgoodies.validation;

import static org.junit.jupiter.api.Assertions.*;
import static org.util.jgoodies.validation.ValidationResultUtils.*;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.util.i18n.UtilLocale;

class ValidationTest {

    @Test
    void validatorsCombineIntoOneCategorizedResult() {
        // Fails with the given severity and a message built from the label and the expected value.
        Validator<String> mustBeA = ValidatorUtils.equalsValidator("a", "Name", Severity.ERROR);
        // Each validator runs on b, the results are joined in validator order, and the category
        // prefixes every message with Form and a colon.
        ValidationResult result = validationResultCategory("Form",
                ValidatorUtils.concatValidators("b", mustBeA, s -> validationResultWarning("check " + s, "k")));
        assertEquals("Form: Name must be equal to a\nForm: check b", result.getMessagesText());
        assertTrue(result.hasErrors());
        assertEquals(Severity.WARNING, result.getMessages().get(1).severity());
        assertEquals("k", result.getMessages().get(1).key());
        // If every validator passes, the joined result is empty.
        assertTrue(ValidatorUtils.concatValidators("a", mustBeA).isEmpty());
    }

    @Test
    void validateAllStopsAtTheFirstNonEmptyResult() {
        List<String> ran = new ArrayList<>();
        Validator<String> pass = s -> { ran.add("pass " + s); return ValidationResult.EMPTY; };
        Validator<String> warn = s -> { ran.add("warn " + s); return validationResultWarning("w" + s); };
        // Stops at the first non-empty result: the third validator never runs on x, and with one
        // validator only the value 1 is checked; given lists of values and validators, they pair
        // by position, so pass meets 1 and warn meets 2, giving w2.
        assertEquals("wx", validateAll("x", pass, warn, pass).getMessagesText());
        assertEquals("w1", validateAll(List.of("1", "2"), warn).getMessagesText());
        assertEquals("w2", validateAll(List.of("1", "2", "3"), List.of(pass, warn, pass)).getMessagesText());
        // When everything passes, the shared EMPTY instance itself is returned.
        assertSame(ValidationResult.EMPTY, validateAll(List.of("4"), pass));
        assertEquals(List.of("pass x", "warn x", "warn 1", "pass 1", "warn 2", "pass 4"), ran);
        // Returns the first non-empty result, so the trailing null is never looked at.
        assertEquals("e", validateAll(ValidationResult.EMPTY, validationResultError("e"), null).getMessagesText());
    }

    @Test
    void accumulateAllStopsAfterAnErrorButNotAfterAWarning() {
        List<String> ran = new ArrayList<>();
        Supplier<ValidationResult> warn = () -> { ran.add("w"); return validationResultWarning("w"); };
        Supplier<ValidationResult> error = () -> { ran.add("e"); return validationResultError("e"); };
        // Suppliers run until one gives an error, so the final warning is never produced, and the
        // combined result cannot be changed afterwards.
        ValidationResult result = accumulateAll(warn, error, warn);
        assertEquals(List.of("w", "e"), ran);
        assertEquals("w\ne", result.getMessagesText());
        assertThrows(UnsupportedOperationException.class, () -> result.addError("x"));
    }

    @Test
    void errorsAreFoundByKeyAndExceptionsGiveTheirInnermostText() {
        // hasError matches a key only among errors, so k, which belongs to a warning, is not
        // found.
        ValidationResult result = concatValidationResults(validationResultWarning("w", "k"), validationResultError("e", "j"));
        assertTrue(hasError(result, "j"));
        assertFalse(hasError(result, "k"));
        // The innermost cause that has a message supplies the text: timeout, otherwise load; an
        // exception with no message gives empty text.
        assertEquals("timeout", validationResultError(new Exception("load", new Exception("timeout"))).getMessagesText());
        assertEquals("load", validationResultError(new Exception("load", new Exception())).getMessagesText());
        assertEquals("", validationResultError(new Exception()).getMessagesText());
    }

    @Test
    void equalsTextComesFromTheBundleOfTheLocale() {
        // The shared language is reset to ENGLISH in finally, so a failure cannot leave FRENCH
        // behind for other tests.
        UtilLocale.getUtilLocaleInstance().setLocale(UtilLocale.FRENCH);
        try {
            Validator<Integer> mustBe5 = ValidatorUtils.equalsValidator(5, "Age", Severity.ERROR);
            assertEquals("Age doit être égal à 5", mustBe5.validate(6).getMessagesText());
        } finally {
            UtilLocale.getUtilLocaleInstance().setLocale(UtilLocale.ENGLISH);
        }
    }

    @Test
    void decoratedResultModelForwardsToTheWrappedModel() {
        DefaultValidationResultModel inner = new DefaultValidationResultModel();
        // Listeners are registered on the wrapped model, so events carry inner as their source,
        // and setResult is passed through to it.
        ValidationResultModel model = new ValidationResultModelDecorator(inner) {};
        List<PropertyChangeEvent> all = new ArrayList<>(), results = new ArrayList<>();
        PropertyChangeListener listener = all::add;
        model.addPropertyChangeListener(listener);
        model.addPropertyChangeListener(ValidationResultModel.PROPERTY_RESULT, results::add);
        model.setResult(validationResultError("e"));
        assertTrue(inner.hasErrors());
        assertTrue(model.hasErrors());
        assertSame(inner, results.get(0).getSource());

        // After removal the general listener gets nothing, while the listener for results still
        // receives the second change.
        int seen = all.size();
        model.removePropertyChangeListener(listener);
        model.setResult(ValidationResult.EMPTY);
        assertEquals(seen, all.size());
        assertEquals(2, results.size());
    }
}
