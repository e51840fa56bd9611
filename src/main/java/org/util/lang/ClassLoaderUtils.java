/*
 * Resolves a system class-path resource to a File. A missing resource makes getSystemResource
 * return null, and a resource inside a jar gives a URI that File rejects.
 */
package org.util.lang;

import java.io.File;
import java.net.URISyntaxException;

public class ClassLoaderUtils {
    public static File systemResource(String path) throws URISyntaxException {
        return new File(ClassLoader.getSystemResource(path).toURI());
    }

}
