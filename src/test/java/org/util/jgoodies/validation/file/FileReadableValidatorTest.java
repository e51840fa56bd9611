/*
 * Checks that the readable-file validator passes a file just written in a temporary directory and
 * reports its readable error, with the path in the message text, for a file that does not exist.
 */
package org.util.jgoodies.validation.file;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.validation.ValidationResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.jgoodies.validation.ValidationResultUtils;

class FileReadableValidatorTest {

    @Test
    void readableFilePassesAndMissingFileFails(@TempDir Path dir) throws Exception {
        FileReadableValidator validator = new FileReadableValidator();
        // Files.writeString returns the path, so the file exists with content "x" before it is
        // validated.
        assertTrue(validator.validate(Files.writeString(dir.resolve("a.txt"), "x").toFile()).isEmpty());
        File missing = dir.resolve("none.txt").toFile();
        ValidationResult result = validator.validate(missing);
        assertTrue(ValidationResultUtils.hasError(result, FileReadableValidator.FILE_READABLE_ERROR));
        assertEquals("Cannot open the file " + missing, result.getMessagesText());
    }
}
