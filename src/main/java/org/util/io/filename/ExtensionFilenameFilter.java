package org.util.io.filename;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.commons.io.FilenameUtils;

/**
 * Filters all file names not ending with a specified extension.
 */
public class ExtensionFilenameFilter implements FilenameFilter {
    private final String extension;

    @Override
    public boolean accept(File dir, String name) {
        // Case-sensitive match on the text after the last dot, so give the extension without its
        // dot, e.g. "txt"; a null extension matches nothing.
        return FilenameUtils.getExtension(name).equals(extension);
    }

    /**
     * Constructs a name filter with the supplied extension.
     *
     * @param   extension   extension to use for filtering
     */
    public ExtensionFilenameFilter(String extension) {
        this.extension = extension;
    }
}
