package org.util.jgoodies.binding.beans;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.jgoodies.common.bean.ObservableBean2;
import com.rits.cloning.IDeepCloner;
import com.rits.cloning.IFastCloner;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.bitbucket.dollar.Dollar;

/**
 * An {@code BeanModel} provides a view of an underlying bean object model
 * off the constructed {@link ObservableBean2 bean}.<p>
 *
 * To monitor the observed beans, just attach a listener for
 * property changes. Property changes of the observed beans are
 * forwarded to all registered listeners with this model as source.
 */
public class BeanModel extends AbstractBeanModel {
    /**
     * A callback interface for {@link PropertyChangeEvent}s.
     */
    public interface BeanChangedCallback {
        /**
         * Performs actions on properties change.
         *
         * @param propertyChangeEvent   change event
         */
        void beanPropertyChanged(PropertyChangeEvent propertyChangeEvent);
    }
    /**
     * A {@link PropertyChangeListener} implementation used to listen on observed
     * bean objects.
     *
     * This class also manages metadata used to determine property changed {@link
     * PropertyChangeEvent events}.
     */
    public static class BeanListener implements PropertyChangeListener {
        /**
         * Events are forwarded with sourceBean as their source (the BeanModel when created by
         * observeBean), while bean is the object being listened on.
         */
        private final Object                    sourceBean;
        private final ObservableBean2           bean;
        /**
         * Null means each received event is re-sourced unchanged. Non-null means any change fires
         * an event for this property, re-read from sourceBean.
         */
        private final String                    propertyName;
        private final BeanChangedCallback       beanChangedCallback;

        /**
         * Created lazily by getSupport(), with sourceBean as the event source.
         */
        private PropertyChangeSupport           support;

        /**
         * Returns a new value for the specified {@code propertyName}.
         *
         * @param sourceBean        source bean
         * @param propertyName      property name
         * @return                  property value (or {@code null} if it has none)
         */
        private static Object getNewValue(Object sourceBean, String propertyName) {
            try {
                // Reads from sourceBean, not the observed bean. A missing property or a throwing
                // getter yields null instead of an exception.
                return PropertyUtils.getProperty(sourceBean, propertyName);

            } catch (Exception exception) {
                return null;
            }
        }
        /**
         * Creates a new {@code BeanListener} on an observed bean.
         */
        public BeanListener(Object sourceBean, ObservableBean2 bean, String propertyName,
                BeanChangedCallback beanChangedCallback,
                PropertyChangeListener[] propertyChangeListeners) {
            this.sourceBean             = sourceBean;
            this.bean                   = bean;
            // The constructor attaches this listener to the bean, so listening starts immediately.
            // release() undoes only this step.
            this.bean.addPropertyChangeListener(this);

            this.propertyName           = propertyName;
            this.beanChangedCallback    = beanChangedCallback;

            // Copies the owner's current listeners, so a bean observed later still reaches them.
            // PropertyChangeListenerProxy entries are registered under their property name by
            // PropertyChangeSupport.
            for (PropertyChangeListener propertyChangeListener : propertyChangeListeners) {
                getSupport().addPropertyChangeListener(propertyChangeListener);
            }
        }
        private static PropertyChangeEvent getPropertyChangeEvent(Object sourceBean,
                PropertyChangeEvent propertyChangeEvent) {
            // Only the source changes. Name, old value and new value are kept.
            return new PropertyChangeEvent(
                sourceBean,
                propertyChangeEvent.getPropertyName(),
                propertyChangeEvent.getOldValue(),
                propertyChangeEvent.getNewValue());
        }
        private static PropertyChangeEvent getPropertyChangeEvent(Object sourceBean,
                String propertyName) {
            // The old value is null, so PropertyChangeSupport fires even when the re-read value
            // has not changed.
            return new PropertyChangeEvent(
                sourceBean,
                propertyName,
                null,
                getNewValue(sourceBean, propertyName));
        }
        /**
         * Adds a {@code PropertyChangeListener} to the listener list.
         * The listener is registered for all properties.
         *
         * If listener is {@code null},
         * no exception is thrown and no action is performed.
         *
         * @param listener the {@code PropertyChangeListener} to be added
         *
         * @see #removePropertyChangeListener
         * @see #addPropertyChangeListener(String, PropertyChangeListener)
         */
        public void addPropertyChangeListener(PropertyChangeListener listener) {
            getSupport().addPropertyChangeListener(listener);
        }
        /**
         * Adds a {@code PropertyChangeListener} for a specific property.  The listener
         * will be invoked only when a call on {@code firePropertyChange} names that
         * specific property.
         * The same listener object may be added more than once.  For each
         * property,  the listener will be invoked the number of times it was added
         * for that property.
         * If {@code propertyName} or {@code listener} is {@code null}, no
         * exception is thrown and no action is taken.
         *
         * @param propertyName the property to listen on
         * @param listener the {@code PropertyChangeListener} to be added
         *
         * @see #removePropertyChangeListener
         * @see #addPropertyChangeListener
         */
        public void addPropertyChangeListener(String propertyName,
                PropertyChangeListener listener) {
            getSupport().addPropertyChangeListener(propertyName, listener);
        }
        private void fireBeanPropertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Forwarding listeners run first, then the callback, matching the order documented on
            // observeBean.
            getSupport().firePropertyChange(propertyChangeEvent);
            if(beanChangedCallback != null) beanChangedCallback.beanPropertyChanged(propertyChangeEvent);
        }
        private PropertyChangeEvent getPropertyChangeEvent(
                PropertyChangeEvent propertyChangeEvent) {
            // Chooses between re-reading the configured property and re-sourcing the incoming
            // event.
            return propertyName != null
                ? getPropertyChangeEvent(sourceBean, propertyName)
                : getPropertyChangeEvent(sourceBean, propertyChangeEvent);
        }
        private PropertyChangeSupport getSupport() {
            PropertyChangeSupport support;
            if(this.support != null) {
                support = this.support;

            } else {
                this.support = support = new PropertyChangeSupport(this.sourceBean);
            }

            return support;
        }
        /**
         * This method gets called when a bound property is changed.
         *
         * @param propertyChangeEvent       A PropertyChangeEvent object describing
         *                                  the event source
         *                                  and the property that has changed.
         */
        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Fires for every change on the observed bean, whatever its property name.
            fireBeanPropertyChange(getPropertyChangeEvent(propertyChangeEvent));
        }
        /**
         * Stops listening on the observed bean.
         */
        public void release() {
            // Forwarding listeners stay registered in support. Only the attachment to the observed
            // bean is removed.
            bean.removePropertyChangeListener(this);
        }
        /**
         * Removes a PropertyChangeListener from the listener list.
         * This method should be used to remove PropertyChangeListeners
         * that were registered for all bound properties of this class.
         * <p>
         * If listener is null, no exception is thrown and no action is performed.
         *
         * @param listener the PropertyChangeListener to be removed
         *
         * @see #addPropertyChangeListener
         * @see #removePropertyChangeListener(String, PropertyChangeListener)
         */
        public void removePropertyChangeListener(PropertyChangeListener listener) {
            getSupport().removePropertyChangeListener(listener);
        }
        /**
         * Removes a PropertyChangeListener for a specific property.
         *
         * <p>If listener is null, no exception is thrown and no action is performed.
         *
         * @param propertyName  The name of the property that
         *                      was listened on.
         * @param listener      The PropertyChangeListener to be removed
         *
         * @see #addPropertyChangeListener(String, PropertyChangeListener)
         * @see #removePropertyChangeListener
         */
        public void removePropertyChangeListener(String propertyName,
                PropertyChangeListener listener) {
            getSupport().removePropertyChangeListener(propertyName, listener);
        }

        /**
         * @return  source bean for this bean listener
         */
        public Object getSourceBean() {
            return this.sourceBean;
        }

        /**
         * @return  observed bean for this bean listener
         */
        public ObservableBean2 getBean() {
            return bean;
        }

        /**
         * @return  property name for this bean listener
         */
        public String getPropertyName() {
            return propertyName;
        }

        /**
         * @return  bean changed callback for this bean listener
         */
        public BeanChangedCallback getBeanChangedCallback() {
            return beanChangedCallback;
        }
    }

    /**
     * An implementation of {@link IFastCloner} for cloning {@link BeanListener
     * bean listener objects}.
     */
    public static class BeanListenerCloner implements IFastCloner {
        /**
         * The clone gets deep clones of both beans, the same property name and callback, and no
         * forwarding listeners. Its constructor attaches it to the cloned bean.
         */
        private static Object clone(BeanListener beanListener, IDeepCloner cloner,
                Map<Object, Object> clones) {
            return new BeanListener(
                getSourceBeanClone(beanListener, cloner, clones),
                getBeanClone(beanListener, cloner, clones),
                beanListener.getPropertyName(),
                beanListener.getBeanChangedCallback(),
                new PropertyChangeListener[0]);

        }
        private static ObservableBean2 getBeanClone(BeanListener beanListener,
                IDeepCloner cloner, Map<Object, Object> clones) {
            // Casts on the assumption that the deep clone has the same class as the original.
            return (ObservableBean2)cloner.deepClone(beanListener.getBean(), clones);
        }
        private static Object getSourceBeanClone(BeanListener beanListener,
                IDeepCloner cloner, Map<Object, Object> clones) {
            return cloner.deepClone(beanListener.getSourceBean(), clones);
        }
        /**
         * Clones the supplied {@code beanListener}.
         *
         * @param beanListener  bean listener to clone
         * @param cloner        cloner instance
         * @param clones        clones object map
         */
        @Override
        public Object clone(Object beanListener, IDeepCloner cloner,
                Map<Object, Object> clones) {
            return clone((BeanListener)beanListener, cloner, clones);
        }
    }

    /**
     * Holds one listener per observed bean. The HashMap uses the bean's equals and hashCode, so
     * two equal beans count as one.
     */
    private final Map<ObservableBean2, BeanListener> observedBeans = Maps.newHashMap();

    /**
     * Creates a {@code BeanModel} for an {@link ObservableBean2
     * observable bean}.
     *
     * @param bean  bean to observe
     */
    public BeanModel(ObservableBean2 bean) {
        observeBean(bean);
    }

    /**
     * Creates a {@code BeanModel} for {@code n}
     * {@link ObservableBean2 observable beans}.
     *
     * @param beans beans to track
     */
    public BeanModel(ObservableBean2...beans) {
        // Null entries are skipped. A bean given twice throws IllegalArgumentException, and the
        // beans before it stay observed.
        observeBeans(Dollar.$(beans));
    }
    @Override
    protected void addBeanPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // Reaches only beans observed now. Beans observed later get the model's listeners through
        // getPropertyChangeListeners() instead.
        for (Map.Entry<ObservableBean2, BeanListener> beanListener : observedBeans.entrySet()) {
            beanListener.getValue().addPropertyChangeListener(propertyChangeListener);
        }
    }
    @Override
    protected void addBeanPropertyChangeListener(String propertyName,
            PropertyChangeListener propertyChangeListener) {
        for (Map.Entry<ObservableBean2, BeanListener> beanListener : observedBeans.entrySet()) {
            beanListener.getValue().addPropertyChangeListener(propertyName, propertyChangeListener);
        }
    }
    /**
     * Observes the supplied {@code bean}.
     *
     * @param bean  bean to observe
     */
    protected final void observeBean(Object bean) {
        // Null and objects that are not ObservableBean2 are ignored without error.
        if(bean instanceof ObservableBean2) observeBean((ObservableBean2)bean);
    }
    /**
     * Observes the supplied {@code bean} on fired events of the
     * supplied {@code propertyName}.
     *
     * @param bean                  bean to observe
     * @param propertyName          property name to use for listening
     */
    protected void observeBean(Object bean, String propertyName) {
        if(bean instanceof ObservableBean2) observeBean((ObservableBean2)bean, propertyName);
    }
    /**
     * Observes the supplied {@code bean} on fired events of the
     * supplied {@code propertyName} and executes the supplied
     * {@code beanChangedCallback} after the execution of further
     * {@link PropertyChangeListener} methods.
     *
     * @param bean                  bean to observe
     * @param propertyName          property name to use for listening
     * @param beanChangedCallback   bean changed callback
     */
    protected void observeBean(Object bean, String propertyName,
            BeanChangedCallback beanChangedCallback) {
        if(bean instanceof ObservableBean2) {
            observeBean((ObservableBean2)bean, propertyName, beanChangedCallback);
        }
    }
    /**
     * Observes the supplied {@code bean}.
     *
     * @param bean  bean to observe
     */
    protected final void observeBean(ObservableBean2 bean) {
        observeBean(bean, null, null);
    }
    /**
     * Observes the supplied {@code bean} on fired events of the
     * supplied {@code propertyName}.
     *
     * @param bean                  bean to observe
     * @param propertyName          property name to use for listening
     */
    protected void observeBean(ObservableBean2 bean, String propertyName) {
        observeBean(bean, propertyName, null);
    }
    /**
     * Observes the supplied {@code bean}.
     *
     * @param bean                  bean to observe
     * @param propertyName          property name to use for listening
     * @param beanChangedCallback   bean changed callback
     */
    protected void observeBean(ObservableBean2 bean, String propertyName,
            BeanChangedCallback beanChangedCallback) {
        if(bean != null) {
            // Checked before the BeanListener exists, because its constructor attaches to the
            // bean. A rejected duplicate therefore leaves no extra listener behind.
            Preconditions.checkArgument(!observedBeans.containsKey(bean));
            observedBeans.put(bean, new BeanListener(this, bean, propertyName, beanChangedCallback,
                getPropertyChangeListeners()));
        }
    }
    /**
     * Observes the supplied {@code optionalBean} if it is present.
     *
     * @param optionalBean  bean to observe
     */
    protected final void observeBean(Optional<?> optionalBean) {
        // An Optional holding a value that is not ObservableBean2 is ignored.
        if(optionalBean.isPresent()) observeBean(optionalBean.get());
    }
    /**
     * Observes the supplied {@code optionalBean}, if it is present, on fired
     * events of the supplied {@code propertyName}.
     *
     * @param optionalBean          bean to observe
     * @param propertyName          property name to use for listening
     */
    protected void observeBean(Optional<?> optionalBean, String propertyName) {
        if(optionalBean.isPresent()) observeBean(optionalBean.get(), propertyName);
    }
    /**
     * Observes a set of {@code n} {@code observableBeans}.
     *
     * @param observableBeans   set of beans to observe
     */
    protected void observeBeans(Iterable<? extends ObservableBean2> observableBeans) {
        // Each element goes through observeBean, so nulls are skipped and a duplicate throws
        // partway through.
        for (ObservableBean2 observableBean : observableBeans) {
            observeBean(observableBean);
        }
    }
    /**
     * Observes a set of {@code beans} on fired events of the
     * supplied {@code propertyName}.
     *
     * @param beans         set of beans to observe
     * @param propertyName  property name to use for listening
     */
    protected void observeBeans(Iterable<?> beans, String propertyName) {
        for (Object bean : beans) {
            observeBean(bean, propertyName);
        }
    }
    /**
     * Observes a set of {@code beans} (cast to a set of {@link
     * ObservableBean2}) on fired events of the supplied
     * {@code propertyName}.
     *
     * @param beans                 set of beans to observe
     * @param propertyName          property name to use for listening
     * @param beanChangedCallback   bean changed callback
     */
    protected void observeBeans(Iterable<?> beans, String propertyName,
            BeanChangedCallback beanChangedCallback) {
        for (Object bean : beans) {
            observeBean(bean, propertyName, beanChangedCallback);
        }
    }
    /**
     * Releases the supplied {@code bean}.
     *
     * @param bean  bean to release
     */
    protected void releaseBean(Object bean) {
        if(bean instanceof ObservableBean2) releaseBean((ObservableBean2)bean);
    }
    /**
     * Releases the supplied {@code bean}.
     *
     * @param bean  bean to release
     */
    protected void releaseBean(ObservableBean2 bean) {
        // An unobserved bean maps to a null listener, which the private overload ignores.
        releaseBean(bean, observedBeans.get(bean));
    }
    private void releaseBean(ObservableBean2 observableBean, BeanListener beanListener) {
        if(observableBean != null && beanListener != null) {
            // The listener is detached before its map entry is dropped. Removing first would lose
            // the only reference to the listener.
            beanListener.release();
            observedBeans.remove(observableBean);
        }
    }
    /**
     * Releases the supplied {@code optionalBean}.
     *
     * @param optionalBean  bean to release
     */
    protected void releaseBean(Optional<?> optionalBean) {
        if(optionalBean.isPresent()) releaseBean(optionalBean.get());
    }
    /**
     * Releases a set of {@code beans} (cast to a set of {@link
     * ObservableBean2}).
     *
     * @param beans set of beans to remove
     */
    protected void releaseBeans(Iterable<?> beans) {
        // A null iterable is accepted here. The observeBeans overloads would throw
        // NullPointerException in the for-each.
        if(beans != null) {
            for (Object observableBean : beans) {
                releaseBean(observableBean);
            }
        }
    }
    @Override
    protected void removeBeanPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // Affects only beans observed now. Listeners already copied into those beans' support are
        // removed here as well.
        for (Map.Entry<ObservableBean2, BeanListener> beanListener : observedBeans.entrySet()) {
            beanListener.getValue().removePropertyChangeListener(propertyChangeListener);
        }
    }
    @Override
    protected void removeBeanPropertyChangeListener(String propertyName,
            PropertyChangeListener propertyChangeListener) {
        for (Map.Entry<ObservableBean2, BeanListener> beanListener : observedBeans.entrySet()) {
            beanListener.getValue().removePropertyChangeListener(propertyName, propertyChangeListener);
        }
    }
}
