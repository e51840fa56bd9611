package org.util.spring;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The util context: every component of org.util is one of its beans.
 */
@Configuration
@ComponentScan("org.util")
public class UtilConfiguration {
}
