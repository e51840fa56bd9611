/*
 * Lets Spring post-process only beans of one type after initialization. Beans that are instances
 * of the given class go to the subclass hook, and whatever the hook returns replaces them. Every
 * other bean, and every bean before initialization, passes through unchanged.
 */
package org.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

abstract public class AbstractAfterBeanPostProcessor<T> implements BeanPostProcessor {
    private final Class<T> classType;

    public AbstractAfterBeanPostProcessor(Class<T> classType) {
        this.classType = classType;
    }

    protected abstract T postProcessAfterBeanInitialization(T bean);

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        // The hook's result is what Spring keeps for the bean, so a subclass can return a wrapper
        // instead of the instance passed in.
        return classType.isInstance(bean)
                ? postProcessAfterBeanInitialization(classType.cast(bean))
                : bean;
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }
}
