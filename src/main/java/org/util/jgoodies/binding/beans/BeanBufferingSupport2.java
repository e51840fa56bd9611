/*
 * Declares what a buffered bean of type B offers: adding and removing property change listeners,
 * for all properties or one name, getting a ValueModel per property name, and releasing.
 */
package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

public interface BeanBufferingSupport2<B> {
    void addBeanPropertyChangeListener(PropertyChangeListener listener);

    void addBeanPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    B getBufferedBean();

    ValueModel getModel(String propertyName);

    void release();

    void removeBeanPropertyChangeListener(PropertyChangeListener listener);

    void removeBeanPropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
