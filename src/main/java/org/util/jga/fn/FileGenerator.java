package org.util.jga.fn;

import java.io.File;

import net.sf.jga.fn.Generator;

/**
 * This class generates the given {@link java.io.File} whenever its {@link net.sf.jga.fn.Generator#fn()} method is called.
 *
 * Furthermore, this class is thread-safe (as long as the underlying {@link java.io.File} is).
 */
public class FileGenerator extends Generator<File> {
    /**
     * The same File instance is returned on every fn() call.
     */
    private final File file;

    /**
     * Creates a new {@link org.util.jga.fn.FileGenerator} for the {@link java.io.File}
     * represented by {@code pathname}.
     *
     * @param   pathname            {@link String} of the {@link java.io.File} to generate
     * @throws  RuntimeException    if {@code pathname} is {@code null}
     */
    public FileGenerator(String pathname) {
        // new File(null) throws NullPointerException, which surfaces here.
        this(new File(pathname));
    }
    /**
     * {@inheritDoc}
     *
     * @return      {@link java.io.File} passed to the constructor
     */
    @Override
    public File fn() {
        return file;
    }
    /**
     * Constructs a new {@link org.util.jga.fn.FileGenerator} for the given {@link java.io.File}.
     *
     * @param   file        {@link java.io.File} to store
     */
    public FileGenerator(File file) {
        // No null check, so a null file is stored and fn() returns null.
        this.file = file;
    }
}
