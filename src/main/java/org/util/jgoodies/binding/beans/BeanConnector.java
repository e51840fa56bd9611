/*
 * Ties each bean property that has both a getter and a setter to the presentation model's buffered
 * value model of the same name. connectBeans introspects the bean's runtime class, keeps only
 * read-write properties, and creates one PropertyConnector per property, storing each in a shared
 * list. The instance methods then walk that list in order, either to release every connector or to
 * copy values in one direction.
 */
package org.util.jgoodies.binding.beans;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.PropertyConnector;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

public class BeanConnector {
    /**
     * Filled only by connectBeans. release does not empty it, so the update methods still walk the
     * same connectors afterwards.
     */
    private final List<PropertyConnector> propertyConnectors = Lists.newArrayList();

    /**
     * Creates a {@code BeanConnector} that connects a {@link
     * PresentationModel presentationModel} with using a {@link PropertyConnector property connector}.
     *
     * @param <B>                   bean type
     * @param presentationModel     presentation model to synchronize
     * @param bean                  bean to synchronize
     */
    public static <B> BeanConnector connectBeans(PresentationModel<B> presentationModel,
            B bean) {
        BeanConnector beanConnector = new BeanConnector();
        beanConnector.connectProperties(presentationModel, bean,
            getPropertyDescriptors(bean));

        return beanConnector;
    }

    /**
     * SneakyThrows lets the checked IntrospectionException from getBeanInfo escape undeclared. A
     * null bean fails at getClass.
     */
    @SneakyThrows
    private static <B> Iterable<PropertyDescriptor> getPropertyDescriptors(B bean) {
        return getPropertyDescriptors(
            Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors());
    }

    private static Iterable<PropertyDescriptor> getPropertyDescriptors(
            PropertyDescriptor[] propertyDescriptors) {
        // Iterables.filter returns a lazy view, so the predicate runs only while connectProperties
        // iterates.
        return Iterables.filter(Arrays.asList(propertyDescriptors), readWriteMethod());
    }

    private static Predicate<PropertyDescriptor> readWriteMethod()
    {
        return new Predicate<PropertyDescriptor>() {
            @Override
            public boolean apply(PropertyDescriptor propertyDescriptor) {
                // Drops read-only and write-only properties. For example, the class property that
                // comes from getClass has no setter and is skipped.
                return propertyDescriptor.getReadMethod() != null &&
                       propertyDescriptor.getWriteMethod() != null;
            }
        };
    }

    private <B> void connectProperties(PresentationModel<B> presentationModel, B bean,
            Iterable<PropertyDescriptor> properties) {
        for (PropertyDescriptor property : properties) {
            connectProperty(presentationModel, bean, property.getName());
        }
    }

    private <B> void connectProperty(PresentationModel<B> presentationModel, B bean,
            String property) {
        // The buffered model's value property is the first side of the connector and the bean
        // property is the second. updateBean1 and updateBean2 use these same sides.
        propertyConnectors.add(PropertyConnector.connect(
            presentationModel.getBufferedModel(property), "value",
            bean,
            property));
    }

    public void release() {
        for (PropertyConnector propertyConnector : propertyConnectors) {
            propertyConnector.release();
        }
    }

    /**
     * Updates the first bean with the second bean properties.
     */
    public void updateBean1() {
        for (PropertyConnector propertyConnector : propertyConnectors) {
            propertyConnector.updateProperty1();
        }
    }

    /**
     * Updates the second bean with the first bean properties.
     */
    public void updateBean2() {
        for (PropertyConnector propertyConnector : propertyConnectors) {
            propertyConnector.updateProperty2();
        }
    }
}
