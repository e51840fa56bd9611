/*
 * Tests DataCSVValidator on CSV files for non-numeric or missing cells, duplicate or empty names,
 * a mismatch between name and value counts, and a caller-supplied name validator. That validator
 * is registered in a Spring context under the bean name "attributeNameMatchingValidator". The
 * context is built once, before all tests.
 */
package org.util.data.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.object.UniqueNameValidator;
import org.util.spring.ApplicationContextProvider;
import org.util.spring.UtilApplicationContextProvider;

class DataCSVValidatorTest {

    @TempDir
    Path dir;

    @BeforeAll
    static void callerContext() {
        // The library's own context is initialised before the caller context is built and
        // refreshed.
        UtilApplicationContextProvider.getUtilApplicationContext();
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(ApplicationContextProvider.class);
        // Registers a validator that rejects the attribute name "z" with an error and accepts
        // every other name with the empty result.
        context.registerBean("attributeNameMatchingValidator", Validator.class,
                () -> (Validator<String>) name -> "z".equals(name)
                        ? ValidationResultUtils.validationResultError("No attribute z")
                        : ValidationResult.EMPTY);
        context.refresh();
    }

    private ValidationResult validate(String text) throws Exception {
        File file = Files.writeString(dir.resolve("data.csv"), text).toFile();
        return new DataCSVValidator().validate(new DataCSVModel(file));
    }

    /**
     * Fails the test if there is no error, then returns the text of the first error.
     */
    private String error(String text) throws Exception {
        ValidationResult result = validate(text);
        assertTrue(result.hasErrors(), text);
        return result.getErrors().get(0).formattedText();
    }

    @Test
    void validatesGoodAndBadCsv() throws Exception {
        // Header names, a decimal, a negative number and an exponent form all pass.
        assertTrue(validate("a,b\n1,2\n3.5,-4e2\n").isEmpty());
        assertEquals("Data 'x' at line 2 is not a numerical value", error("1,2\n3,x\n"));
        // A cell holding only a space counts as missing.
        assertEquals("Missing data at line 1", error("a,b\n1, \n"));
        ValidationResult duplicate = validate("a,a\n1,2\n");
        assertTrue(ValidationResultUtils.hasError(duplicate, UniqueNameValidator.UNIQUE_NAME_ERROR));
    }

    @Test
    void checksNameCountBlankNamesAndCallerValidator() throws Exception {
        // Three values under two names gives an error whose text is empty.
        assertEquals("", error("a,b\n1,2,3\n"));
        assertEquals("Data name is empty", error("a,,b\n1,2,3\n"));
        assertEquals("No attribute z", error("a,z\n1,2\n"));
        // Both problems are reported together, with the name error listed before the cell error.
        ValidationResult both = validate("a,,c\n1,x,3\n");
        assertEquals("Data name is empty", both.getErrors().get(0).formattedText());
        assertEquals("Data 'x' at line 1 is not a numerical value", both.getErrors().get(1).formattedText());
    }
}
