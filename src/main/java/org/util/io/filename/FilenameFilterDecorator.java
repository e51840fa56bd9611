package org.util.io.filename;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Base for filters that wrap another filter. By default accept only delegates, so subclasses
 * override it and combine their own check with getFilenameFilter().
 */
public abstract class FilenameFilterDecorator implements FilenameFilter {
    private final FilenameFilter filenameFilter;

    @Override
    public boolean accept(File dir, String name) {
        return filenameFilter.accept(dir, name);
    }
    /**
     * Creates a new {@code FilenameFilterDecorator} using
     * {@code filenameFilter} as delegate.
     */
    protected FilenameFilterDecorator(FilenameFilter filenameFilter) {
        this.filenameFilter = filenameFilter;
    }
    /**
     * Returns the {@link FilenameFilter} used as delegate.
     */
    protected FilenameFilter getFilenameFilter() {
        return filenameFilter;
    }
}
