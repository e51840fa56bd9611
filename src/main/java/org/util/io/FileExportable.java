package org.util.io;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * The boolean result tells callers whether a file was actually written.
 */
public interface FileExportable {

    /**
     * @param currentFile
     * @param actionEvent
     * @return true is file exported, false unless
     */
    boolean isFileExported(File currentFile, ActionEvent actionEvent);
}
