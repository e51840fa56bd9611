package org.util.lang.environment.linux;

import com.sun.jna.Library;

/**
 * The environment functions of the C library, through JNA.
 */
public interface LinuxJnaLibC extends Library {

    public String getenv(String name);

    public int setenv(String name, String value, int overwrite);

    public int unsetenv(String name);
}
