/*
 * Builds one annotation-based Spring context on first request. The holder-class idiom lets JVM
 * class initialization make creation lazy and run exactly once.
 */
package org.util.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class UtilApplicationContextProvider {

    private static class LazyHolder {
        private static AnnotationConfigApplicationContext UTIL_APPLICATION_CONTEXT = new AnnotationConfigApplicationContext();

        static {
            UTIL_APPLICATION_CONTEXT.setDisplayName("Util Application Context");
            // Profiles are activated before registration and refresh, so any profile-conditional
            // beans are selected with them active.
            UTIL_APPLICATION_CONTEXT.getEnvironment().setActiveProfiles("native", "R", "pf4j");
            UTIL_APPLICATION_CONTEXT.register(UtilConfiguration.class);
            UTIL_APPLICATION_CONTEXT.refresh();
        }
    }

    public static ApplicationContext getUtilApplicationContext() {
        return LazyHolder.UTIL_APPLICATION_CONTEXT;
    }
}
