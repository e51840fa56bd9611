/*
 * Checks that CurrentPath, taken from CurrentPathFactory, stores the directory of the last file it
 * is given under the key current.path in the user Preferences node of its package. Preferences
 * outlive the JVM, so save and restore keep whatever value the user already had.
 */
package org.util.io.current;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Path;
import java.util.prefs.Preferences;

import javax.swing.filechooser.FileSystemView;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CurrentPathTest {

    private static final Preferences PREFERENCES = Preferences.userNodeForPackage(CurrentPath.class);

    @TempDir
    Path dir;

    private String stored;

    @BeforeEach
    void save() {
        // null when the key is absent, in which case restore removes the key rather than writing a
        // value.
        stored = PREFERENCES.get("current.path", null);
    }

    @AfterEach
    void restore() {
        if (stored == null) {
            PREFERENCES.remove("current.path");
        } else {
            PREFERENCES.put("current.path", stored);
        }
    }

    @Test
    void setsAndGetsCurrentPath() {
        CurrentPath currentPath = CurrentPathFactory.getCurrentPath();
        // Only the parent directory is kept, and a newly fetched instance sees it, because the
        // value lives in Preferences rather than in the object.
        currentPath.setPath(new File(dir.toFile(), "doc.txt"));
        assertEquals(dir.toFile(), CurrentPathFactory.getCurrentPath().getPath());
    }

    @Test
    void readsMissingOrUnsetPath() {
        CurrentPath currentPath = CurrentPathFactory.getCurrentPath();
        // A stored directory that does not exist reads as null, while a missing key falls back to
        // the platform's default directory.
        currentPath.setPath(new File(dir.toFile(), "gone/doc.txt"));
        assertNull(currentPath.getPath());
        PREFERENCES.remove("current.path");
        assertEquals(FileSystemView.getFileSystemView().getDefaultDirectory(), currentPath.getPath());
    }
}
