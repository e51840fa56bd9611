/*
 * Persists a current directory in user Preferences under the CurrentPath package node and falls
 * back to the platform's default directory when nothing is stored. Spring creates it lazily as the
 * bean named currentPath.
 */
package org.util.io.current;

import java.io.File;
import java.util.prefs.Preferences;

import javax.annotation.Nullable;
import javax.swing.filechooser.FileSystemView;

import org.apache.commons.io.FilenameUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component("currentPath")
@Lazy
public class DefaultCurrentPath implements CurrentPath {

    private static final String CURRENT_PATH_KEY = "current.path";

    private String getDefaultCurrentPath() {
        return FileSystemView.getFileSystemView().getDefaultDirectory().getAbsolutePath();
    }

    @Nullable
    @Override
    public File getPath() {
        String currentPath = Preferences.userNodeForPackage(CurrentPath.class)
                .get(CURRENT_PATH_KEY, getDefaultCurrentPath());
        File currentFile = new File(currentPath);
        // A stored path that no longer names a directory gives null.
        return currentFile.isDirectory() ? currentFile : null;
    }

    @Override
    public void setPath(File path) {
        Preferences.userNodeForPackage(CurrentPath.class)
                .put(CURRENT_PATH_KEY, FilenameUtils.getFullPath(path.getAbsolutePath()));
    }
}
