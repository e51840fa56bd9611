/*
 * Checks the shared util Spring context. Getting it registers a Range converter with ConvertUtils,
 * and it serves a currentPath bean through BeanProvider. A later context holding an
 * ApplicationContextProvider is expected to take it as parent. A post-processor typed to List is
 * expected to wrap only List beans.
 */
package org.util.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.Range;

import org.apache.commons.beanutils.ConvertUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.io.current.CurrentPath;

class UtilApplicationContextProviderTest {

    @Test
    void utilContextInstallsRangeConverterAndServesCurrentPath() {
        assertNotNull(UtilApplicationContextProvider.getUtilApplicationContext());

        // Range.closedOpen(1, 5) is rendered as "[1..5)".
        assertEquals("[1..5)", ConvertUtils.convert(Range.closedOpen(1, 5), String.class));
        // BeanProvider returns the same instance the util context holds.
        CurrentPath currentPath = BeanProvider.getBean("currentPath", CurrentPath.class);
        assertSame(UtilApplicationContextProvider.getUtilApplicationContext().getBean("currentPath"), currentPath);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static class UnmodifiableListPostProcessor extends AbstractAfterBeanPostProcessor<List> {
        UnmodifiableListPostProcessor() {
            super(List.class);
        }

        @Override
        protected List postProcessAfterBeanInitialization(List bean) {
            return Collections.unmodifiableList(bean);
        }
    }

    @Test
    void laterContextChainsAsChildAndPostProcessorWrapsItsBeansOnly() {
        // The util context is created first so the new context has a parent to chain to.
        UtilApplicationContextProvider.getUtilApplicationContext();
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(ApplicationContextProvider.class);
        context.registerBean(UnmodifiableListPostProcessor.class);
        context.registerBean("list", ArrayList.class);
        context.registerBean("builder", StringBuilder.class);
        context.refresh();

        // Refreshing with ApplicationContextProvider registered makes this context the current
        // one.
        assertSame(context, ApplicationContextProvider.getApplicationContext());
        assertSame(UtilApplicationContextProvider.getUtilApplicationContext(), context.getParent());
        // BeanProvider still finds currentPath, which is defined only in the parent.
        assertNotNull(BeanProvider.getBean("currentPath", CurrentPath.class));
        assertThrows(UnsupportedOperationException.class, () -> context.getBean("list", List.class).add("x"));
        // The StringBuilder is not a List and keeps its own class.
        assertEquals(StringBuilder.class, context.getBean("builder").getClass());
        context.close();
    }
}
