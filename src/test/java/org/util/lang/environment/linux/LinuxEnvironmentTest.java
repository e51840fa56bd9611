/*
 * Checks that LinuxEnvironment sets a process variable, overwrites it on a second set, and returns
 * null from getEnv after unset.
 */
package org.util.lang.environment.linux;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.util.lang.environment.Environment;

class LinuxEnvironmentTest {

    @Test
    void setsGetsAndUnsetsVariable() {
        Environment environment = new LinuxEnvironment();
        environment.setEnv("UTIL_TEST_VARIABLE", "one");
        assertEquals("one", environment.getEnv("UTIL_TEST_VARIABLE"));
        // A second set replaces the value rather than keeping the first.
        environment.setEnv("UTIL_TEST_VARIABLE", "two");
        assertEquals("two", environment.getEnv("UTIL_TEST_VARIABLE"));
        environment.unsetEnv("UTIL_TEST_VARIABLE");
        assertNull(environment.getEnv("UTIL_TEST_VARIABLE"));
    }
}
