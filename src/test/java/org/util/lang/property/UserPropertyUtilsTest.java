/*
 * Captures each call on a Logger through a dynamic proxy. It checks that logInfoUserProperties
 * logs seven info lines in order: five user system properties, then FileSystemView's default
 * directory and whether it is a directory.
 */
package org.util.lang.property;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.helpers.MessageFormatter;

class UserPropertyUtilsTest {

    @Test
    void logsUserPropertiesAtInfo() {
        List<String> lines = new ArrayList<>();
        // Each call is recorded as the method name plus the pattern a[0] formatted with one
        // argument a[1]. This assumes every logging call passes a format string and a single
        // argument.
        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
                (p, m, a) -> lines.add(m.getName() + " " + MessageFormatter.format((String) a[0], a[1]).getMessage()));
        UserPropertyUtils.logInfoUserProperties(logger);

        // The expected directory is read here from FileSystemView, so the expected lines match the
        // running machine.
        File home = FileSystemView.getFileSystemView().getDefaultDirectory();
        assertEquals(List.of("info user.name = " + System.getProperty("user.name"),
                "info user.home = " + System.getProperty("user.home"),
                "info user.dir = " + System.getProperty("user.dir"),
                "info user.language = " + System.getProperty("user.language"),
                "info user.country = " + System.getProperty("user.country"),
                "info defaultDirectory = " + home,
                "info defaultDirectory.isDirectory() = " + home.isDirectory()), lines);
    }
}
