/*
 * Path and file-name helpers for adding extensions, converting separators to '/', trimming
 * trailing separators, and removing or matching characters that the current operating system
 * forbids in file names. The forbidden-character pattern is picked per OS inside a holder class,
 * so it is built on first use. On an OS that is neither Windows, macOS nor Unix, that first use
 * fails with an error.
 */
package org.util.io;

import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.SystemUtils;
import org.util.guava.base.RegexCharMatcher;

public class FileNameUtils {

    private static final char UNIX_SEPARATOR = '/';
    private static final char WINDOWS_SEPARATOR = '\\';

    private static class LazyHolder {

        private static Pattern FORBIDDEN_FILENAME_PATTERN = getForbiddenFileNamePattern();

        private static Pattern getForbiddenFileNamePattern() {
            if (SystemUtils.IS_OS_WINDOWS) {
                // Windows forbids backslash, slash, colon, asterisk, question mark, double quote,
                // angle brackets and vertical bar.
                return Pattern.compile("[\\\\/:\\*\\?\"<>\\|]");
            } else if (SystemUtils.IS_OS_MAC_OSX) {
                return Pattern.compile("[/:]");
            } else if (SystemUtils.IS_OS_UNIX) {
                return Pattern.compile("[/]");
            } else {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static File addExtensionToFile(File file, String extension) {
        // A null file or extension, or a file already having that extension, returns the file
        // unchanged; otherwise its absolute path gets '.' plus the extension, so report.txt with
        // pdf becomes report.txt.pdf.
        return (file == null || extension == null || FilenameUtils.isExtension(file.getAbsolutePath(), extension)) ? file
                : new File(addExtensionToPath(file.getAbsolutePath(), extension));
    }

    public static String addExtensionToPath(String fileName, String extension) {
        return FilenameUtils.isExtension(fileName, extension) ? fileName : fileName + '.' + extension;
    }

    public static CharMatcher getForbidenCharMatcher() {
        return new RegexCharMatcher(LazyHolder.FORBIDDEN_FILENAME_PATTERN);
    }

    public static List<String> getSeparatorsToUnix(List<String> paths) {
        return paths.stream().map(FilenameUtils::separatorsToUnix)
                .collect(ImmutableList.<String>toImmutableList());
    }

    /**
     * Removes the characters forbidden in file names on the current OS
     *
     * @param fileName
     * @return
     */
    public static String removeForbiddenFileNameCharacters(String fileName) {
        // Characters are deleted, not replaced, so on Unix a/b.txt becomes ab.txt.
        return LazyHolder.FORBIDDEN_FILENAME_PATTERN.matcher(fileName).replaceAll("");
    }

    public static String removeTrailingSeparator(String fileName) {
        CharMatcher separatorMatcher = CharMatcher.is(UNIX_SEPARATOR)
                .or(CharMatcher.is(WINDOWS_SEPARATOR));
        // Whitespace is trimmed first, so separators before trailing spaces still go; every
        // trailing slash or backslash is removed, so dir// becomes dir.
        return separatorMatcher.trimTrailingFrom(fileName.trim());
    }

}
