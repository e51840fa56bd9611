/*
 * Logs the user-related system properties at info level, along with the default directory from
 * Swing's file system view, to show which account, locale and folders the program runs with.
 */
package org.util.lang.property;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

import org.slf4j.Logger;

public class UserPropertyUtils {
    public static void logInfoUserProperties(Logger logger) {
        logger.info("user.name = {}", System.getProperty("user.name"));
        logger.info("user.home = {}", System.getProperty("user.home"));
        logger.info("user.dir = {}", System.getProperty("user.dir"));

        logger.info("user.language = {}", System.getProperty("user.language"));
        logger.info("user.country = {}", System.getProperty("user.country"));

        File defaultDirectory = FileSystemView.getFileSystemView().getDefaultDirectory();

        logger.info("defaultDirectory = {}", defaultDirectory);
        // The result is false when the default directory does not exist or is not a directory.
        logger.info("defaultDirectory.isDirectory() = {}", defaultDirectory.isDirectory());
    }
}
