/*
 * Looks up the CurrentPath implementation by the Spring bean name currentPath.
 */
package org.util.io.current;

import org.util.spring.BeanProvider;

public class CurrentPathFactory {

    public static CurrentPath getCurrentPath() {
        return BeanProvider.getBean("currentPath", CurrentPath.class);
    }

}
