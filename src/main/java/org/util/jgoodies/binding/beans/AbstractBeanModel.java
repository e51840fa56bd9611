package org.util.jgoodies.binding.beans;

import com.jgoodies.common.bean.Bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;

/**
 * A {@link Bean} that reports each listener added to or removed from it through the
 * {@code add/removeBeanPropertyChangeListener} hooks, so subclasses can pass the listener on to
 * the beans they observe.<p>
 *
 * Extends {@link Bean} rather than {@link com.jgoodies.binding.beans.Model}: Model expects its
 * support to be the final ExtendedPropertyChangeSupport, which cannot carry the hooks.
 */
public abstract class AbstractBeanModel extends Bean {
    /**
     * Forwards every listener change to the owning model's hooks, after applying it to itself.
     * Static with an explicit owner, so serializing or deep cloning it carries nothing hidden.
     */
    private static final class BeanPropertyChangeSupport extends PropertyChangeSupport {
        private static final long serialVersionUID = 1L;

        private final AbstractBeanModel beanModel;

        BeanPropertyChangeSupport(Object sourceBean, AbstractBeanModel beanModel) {
            super(sourceBean);
            this.beanModel = beanModel;
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
            super.addPropertyChangeListener(listener);
            // PropertyChangeSupport unwraps a proxy into the named overload, which already ran
            // the named hook. Calling the hook again here would register the listener twice.
            if(listener != null && !(listener instanceof PropertyChangeListenerProxy)) {
                beanModel.addBeanPropertyChangeListener(listener);
            }
        }

        @Override
        public void addPropertyChangeListener(String propertyName,
                PropertyChangeListener listener) {
            super.addPropertyChangeListener(propertyName, listener);
            // Same null checks as PropertyChangeSupport, which ignores these calls.
            if(propertyName != null && listener != null) {
                beanModel.addBeanPropertyChangeListener(propertyName, listener);
            }
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
            super.removePropertyChangeListener(listener);
            if(listener != null && !(listener instanceof PropertyChangeListenerProxy)) {
                beanModel.removeBeanPropertyChangeListener(listener);
            }
        }

        @Override
        public void removePropertyChangeListener(String propertyName,
                PropertyChangeListener listener) {
            super.removePropertyChangeListener(propertyName, listener);
            if(propertyName != null && listener != null) {
                beanModel.removeBeanPropertyChangeListener(propertyName, listener);
            }
        }
    }

    /**
     * Called by Bean on the first listener added, never from a constructor, so the hooks only
     * run once subclass fields are initialised.
     */
    @Override
    protected PropertyChangeSupport createPropertyChangeSupport(Object bean) {
        return new BeanPropertyChangeSupport(bean, this);
    }

    /**
     * Called after {@code listener} has been added to this model for all properties.
     *
     * @param listener  the added listener
     */
    protected abstract void addBeanPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Called after {@code listener} has been added to this model for {@code propertyName}.
     *
     * @param propertyName  the property listened on
     * @param listener      the added listener
     */
    protected abstract void addBeanPropertyChangeListener(String propertyName,
            PropertyChangeListener listener);

    /**
     * Called after {@code listener} has been removed from this model for all properties.
     *
     * @param listener  the removed listener
     */
    protected abstract void removeBeanPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Called after {@code listener} has been removed from this model for {@code propertyName}.
     *
     * @param propertyName  the property listened on
     * @param listener      the removed listener
     */
    protected abstract void removeBeanPropertyChangeListener(String propertyName,
            PropertyChangeListener listener);
}
