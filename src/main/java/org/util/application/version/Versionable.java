/*
 * Anything that reports its Version.
 */
package org.util.application.version;

public interface Versionable {

    public Version getVersion();
}
