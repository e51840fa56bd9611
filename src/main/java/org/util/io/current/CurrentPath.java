/*
 * Reads and stores a current directory; getPath may return null.
 */
package org.util.io.current;

import java.io.File;

import javax.annotation.Nullable;

public interface CurrentPath {

    @Nullable
    File getPath();

    void setPath(File path);
}
