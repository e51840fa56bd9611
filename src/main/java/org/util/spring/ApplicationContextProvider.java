/*
 * Exposes the most recently set Spring application context through a static getter. Each time a
 * context is set, it wires Commons BeanUtils conversion to beans from that context. Contexts are
 * chained: a later configurable context gets the previously stored one as its parent before
 * replacing it in the static field. The BeanUtils setup replaces the BeanUtilsBean instance and
 * registers class-typed converters through the static ConvertUtils, so it changes shared BeanUtils
 * state, not just this object.
 */
package org.util.spring;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.Converter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.stereotype.Component;
import org.util.apache.commons.beanutils.ConvertUtilsBeanFacade;
import org.util.lang.ClassTypable;

@Component
public class ApplicationContextProvider implements ApplicationContextAware {
    private final Logger LOGGER = LoggerFactory.getLogger(ApplicationContextProvider.class);

    /**
     * Null until Spring first calls setApplicationContext; shared by all instances of the
     * provider.
     */
    private static ApplicationContext APPLICATION_CONTEXT;

    public static ApplicationContext getApplicationContext() {
        return APPLICATION_CONTEXT;
    }

    private static void initializeBeanUtilsConverters(ApplicationContext applicationContext) {
        final ConvertUtilsBeanFacade convertUtilsBeanFacade = new ConvertUtilsBeanFacade();

        // Every ConvertUtilsBean bean defined in the context is added to one new facade.
        for (final ConvertUtilsBean convertUtilsBean : applicationContext.getBeansOfType(ConvertUtilsBean.class).values()) {
            convertUtilsBeanFacade.addConvertUtilsBean(convertUtilsBean);
        }

        // From here on, BeanUtils uses the facade for conversions.
        BeanUtilsBean.setInstance(new BeanUtilsBean(convertUtilsBeanFacade));

        for (final Converter converter : applicationContext.getBeansOfType(Converter.class).values()) {
            // Only converters that report their target class are registered, each under that
            // class.
            if (converter instanceof ClassTypable) {
                ConvertUtils.register(converter, ((ClassTypable) converter).getClassType());
            }
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        LOGGER.info("Setting application context '{}'", applicationContext);

        // A configurable new context becomes the child of the stored one, so lookups it cannot
        // satisfy fall back to the earlier context. The first context set, or a non-configurable
        // one, gets no parent.
        if ((APPLICATION_CONTEXT != null) && (applicationContext instanceof ConfigurableApplicationContext)) {
            ((ConfigurableApplicationContext) applicationContext)
                    .setParent(APPLICATION_CONTEXT);
        }

        APPLICATION_CONTEXT = applicationContext;

        // Only beans defined in the new context itself are collected here, since getBeansOfType
        // does not search parent contexts.
        initializeBeanUtilsConverters(APPLICATION_CONTEXT);
    }
}
