package org.util.spring;

import org.springframework.context.ApplicationContext;

public class BeanProvider {

    /**
     * Looks in the context that ApplicationContextProvider holds; when none is held yet, the util
     * context is created first, which hands itself to ApplicationContextProvider.
     */
    public static <T> T getBean(String name, Class<T> requiredType) {
        ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
        if (applicationContext == null) {
            UtilApplicationContextProvider.getUtilApplicationContext();
            applicationContext = ApplicationContextProvider.getApplicationContext();
        }
        return applicationContext.getBean(name, requiredType);
    }
}
