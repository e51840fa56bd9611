/*
 * Appends extra name segments to an existing Path by rebuilding it from its string form with
 * Paths.get.
 */
package org.util.nio.file;

import java.nio.file.Path;
import java.nio.file.Paths;

public class PathUtils {

    public static Path concatPath(Path path, String... more) {

        return Paths.get(path.toString(), more);

    }
}
