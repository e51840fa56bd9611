/*
 * Exposes an object's file, with PROPERTY_FILE holding the property name file.
 */
package org.util.io;

import java.io.File;

public interface Fileable {

    String PROPERTY_FILE = "file";

    File getFile();
}
