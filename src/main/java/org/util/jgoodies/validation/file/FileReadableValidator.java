/*
 * Checks that a file can be read. It returns the empty result when it can, and otherwise an error
 * built from a localized pattern formatted with the file.
 */
package org.util.jgoodies.validation.file;

import com.jgoodies.validation.ValidationResult;

import java.io.File;
import java.nio.file.Files;

import org.util.i18n.UtilLocale;
import org.util.jgoodies.validation.ValidationResultUtils;

public class FileReadableValidator implements FileValidator {

    /**
     * Key attached to the error so callers can tell this failure apart from others.
     */
    public static final String FILE_READABLE_ERROR = "FILE_READABLE_ERROR";

    @Override
    public ValidationResult validate(File file) {
        // Files.isReadable also returns false for a file that does not exist, so missing paths
        // fail here too.
        return Files.isReadable(file.toPath()) ? ValidationResult.EMPTY : ValidationResultUtils
                .validationResultError(
                        String.format(UtilLocale.getUtilString("CannotOpenFile.pattern"), file), FILE_READABLE_ERROR);
    }

}
