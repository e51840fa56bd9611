/*
 * Reads, sets and removes process environment variables by calling the C library through JNA, so
 * the changes land in the native environment of the running process.
 */
package org.util.lang.environment.linux;

import com.sun.jna.Native;
import com.sun.jna.Platform;

import org.util.lang.environment.Environment;

public class LinuxEnvironment implements Environment {
    /**
     * The holder class delays loading the C library until the first environment call.
     */
    private static class LazyHolder {
        public static final LinuxJnaLibC LINUX_JNA_LIBC = Native.load(Platform.C_LIBRARY_NAME, LinuxJnaLibC.class);
    }

    @Override
    public String getEnv(String name) {
        return LazyHolder.LINUX_JNA_LIBC.getenv(name);
    }

    @Override
    public void setEnv(String name, String value) {
        // An overwrite flag of 1 replaces any existing value of the variable.
        LazyHolder.LINUX_JNA_LIBC.setenv(name, value, 1);
    }

    @Override
    public void unsetEnv(String name) {
        LazyHolder.LINUX_JNA_LIBC.unsetenv(name);
    }

}
