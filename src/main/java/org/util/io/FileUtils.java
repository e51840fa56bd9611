/*
 * Static File helpers for joining, relativising and listing paths and for testing existence.
 * Existence checks count only regular files, so a directory reports false, and null or blank input
 * gives false instead of an exception.
 */
package org.util.io;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public class FileUtils {

    public static File EMPTY_FILE = new File("");

    public static File getConcatFile(File parent, File file) {
        // An absolute child replaces the parent; if the paths cannot be joined, for example a
        // relative child climbing above the parent with '..', concat returns null and the File
        // constructor throws NullPointerException.
        return new File(FilenameUtils.concat(parent.getPath(), file.getPath()));
    }

    public static Iterable<File> getExistingFiles(List<File> files) {
        // Iterables.filter returns a lazy view, so existence is tested again on every iteration.
        return Iterables.filter(files, isFileExist());
    }

    public static List<String> getFilePaths(File[] files) {
        return getFilePaths(Arrays.asList(files));
    }

    private static List<String> getFilePaths(List<File> files) {
        return files.stream().map(File::getPath).collect(ImmutableList.<String>toImmutableList());
    }

    public static File getFullPathNoEndSeparatorFile(File file) {
        return new File(FilenameUtils.getFullPathNoEndSeparator(file.getPath()));
    }

    public static File getRelativeFile(File file, File path) throws IllegalArgumentException {
        // Gives path relative to file, so /a with /a/b/c yields b/c; Path.relativize throws
        // IllegalArgumentException when one path is absolute and the other relative.
        return file.toPath().relativize(path.toPath()).toFile();
    }

    private static Predicate<File> isFileExist() {
        return new Predicate<File>() {
            @Override
            public boolean apply(File file) {
                return isFileExist(file);
            }
        };
    }

    public static boolean isFileExist(File file) {
        return (file != null) ? file.isFile() : false;
    }

    public static boolean isFileExist(String filePath) {
        return (!StringUtils.isBlank(filePath)) ? isFileExist(new File(filePath)) : false;
    }

    public static boolean isFileRelative(File file) {
        return !file.isAbsolute();
    }

}
