/*
 * Exercises the file-name and path helpers: adding extensions, filtering directory listings,
 * concatenating and relativizing paths, cleaning names, checking existence and finding classpath
 * resources. Each test gets a fresh JUnit temporary directory, so files made in one test never
 * reach another. Several cases pin down edge behaviour that callers rely on, such as
 * case-sensitive extensions and the exceptions raised for mismatched paths.
 */
package org.util.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.io.filename.ExtensionFilenameFilter;
import org.util.io.filename.FilenameFilterDecorator;
import org.util.lang.ClassLoaderUtils;
import org.util.nio.file.PathUtils;

import com.google.common.collect.Lists;

class FileTest {

    /**
     * JUnit injects a new empty directory per test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    void namesFiltersAndPaths() throws Exception {
        File csv = FileNameUtils.addExtensionToFile(dir.resolve("data").toFile(), "csv");
        assertEquals(dir.resolve("data.csv").toFile(), csv);
        Files.writeString(csv.toPath(), "1");
        Files.writeString(dir.resolve("note.txt"), "2");
        Files.createDirectory(dir.resolve("sub.csv"));
        FilenameFilter csvFiles = new FilenameFilterDecorator(new ExtensionFilenameFilter("csv")) {
            @Override
            public boolean accept(File parent, String name) {
                return getFilenameFilter().accept(parent, name) && FileUtils.isFileExist(new File(parent, name));
            }
        };
        assertArrayEquals(new String[] {"data.csv"}, dir.toFile().list(csvFiles));
        // getConcatFile resolves a relative file against the directory,
        // getFullPathNoEndSeparatorFile gives the parent, and getRelativeFile strips the base,
        // leaving sub.csv/x.
        assertEquals(csv, FileUtils.getConcatFile(dir.toFile(), new File("data.csv")));
        assertEquals(dir.toFile(), FileUtils.getFullPathNoEndSeparatorFile(csv));
        assertEquals(new File("sub.csv/x"), FileUtils.getRelativeFile(dir.toFile(), PathUtils.concatPath(dir, "sub.csv", "x").toFile()));
        assertTrue(ClassLoaderUtils.systemResource("org/util/resources/messages/messages.properties").isFile());
    }

    @Test
    void extensionIsAddedOnlyWhenMissingAndCaseSensitive() {
        // The extension is added only when missing, and the check is case sensitive: a.CSV becomes
        // a.CSV.csv, returned as an absolute file, while a null extension returns the very same
        // File instance.
        assertEquals("a.csv", FileNameUtils.addExtensionToPath("a.csv", "csv"));
        assertEquals(new File("a.CSV.csv").getAbsoluteFile(), FileNameUtils.addExtensionToFile(new File("a.CSV"), "csv"));
        File file = new File("a");
        assertSame(file, FileNameUtils.addExtensionToFile(file, null));
        // The extension filter is case sensitive as well and ignores the parent argument, so null
        // is accepted there.
        assertFalse(new ExtensionFilenameFilter("csv").accept(null, "A.CSV"));
    }

    @Test
    void nameCleaning() {
        // The slash is removed but the colon is kept.
        assertEquals("ab:c", FileNameUtils.removeForbiddenFileNameCharacters("a/b:c"));
        // Surrounding blanks are trimmed first, then trailing separators of both kinds are
        // removed.
        assertEquals("/tmp/dir", FileNameUtils.removeTrailingSeparator(" /tmp/dir/\\ "));
        assertEquals(List.of("a/b/c"), FileNameUtils.getSeparatorsToUnix(List.of("a\\b/c")));
    }

    @Test
    void existenceIsForRegularFilesAndCheckedOnEachPass() throws Exception {
        assertFalse(FileUtils.isFileExist(" "));
        assertFalse(FileUtils.isFileExist((File) null));
        assertFalse(FileUtils.isFileExist(dir.toFile()));
        File file = dir.resolve("late.txt").toFile();
        // getExistingFiles returns a live view that re-checks existence on each iteration, so a
        // file written after the view was made shows up on the second pass, while the directory is
        // never listed.
        Iterable<File> existing = FileUtils.getExistingFiles(new ArrayList<>(List.of(file, dir.toFile())));
        assertEquals(List.of(), Lists.newArrayList(existing));
        Files.writeString(file.toPath(), "x");
        assertEquals(List.of(file), Lists.newArrayList(existing));
    }

    @Test
    void pathsMustAgreeOnBeingAbsoluteOrResolvable() {
        // A relative file cannot be relativized against an absolute base; an absolute second file
        // replaces the base in getConcatFile, and climbing above a relative base or naming a
        // missing resource ends in NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> FileUtils.getRelativeFile(dir.toFile(), new File("b")));
        assertEquals(new File("/x/y"), FileUtils.getConcatFile(dir.toFile(), new File("/x/y")));
        assertThrows(NullPointerException.class, () -> FileUtils.getConcatFile(new File("a"), new File("../../b")));
        assertThrows(NullPointerException.class, () -> ClassLoaderUtils.systemResource("no/such/resource"));
    }
}
