/*
 * Keeps a separate buffered bean, wraps it in its own PresentationModel, and links it to the bean
 * behind the given PresentationModel through BeanConnector.connectBeans. Every listener
 * registration and every getModel call goes to the wrapper around the buffered bean, never to the
 * given adapter. Callers therefore bind to the buffer, and release() must be called to drop both
 * the bean link and the wrapper.
 */
package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

public final class DefaultBeanBufferingSupport2<B> implements BeanBufferingSupport2<B> {

    private final B bufferedBean;
    /**
     * Holds the link created in the constructor; it is released before the buffered adapter in
     * release().
     */
    private final BeanConnector bufferedBeanConnector;
    private final PresentationModel<B> bufferedBeanAdapter;

    public DefaultBeanBufferingSupport2(PresentationModel<B> beanAdapter,
            B bufferedBean) {
        this.bufferedBean = bufferedBean;
        // The wrapper is built around the same instance that getBufferedBean returns, so changes
        // made through its models show up on that bean.
        this.bufferedBeanAdapter = new PresentationModel<B>(this.bufferedBean);
        bufferedBeanConnector = BeanConnector.connectBeans(beanAdapter,
                this.bufferedBean);
    }

    @Override
    public void addBeanPropertyChangeListener(PropertyChangeListener listener) {
        bufferedBeanAdapter.addBeanPropertyChangeListener(listener);
    }

    @Override
    public void addBeanPropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        bufferedBeanAdapter.addBeanPropertyChangeListener(propertyName,
                listener);
    }

    @Override
    public ValueModel getModel(String propertyName) {
        return bufferedBeanAdapter.getModel(propertyName);
    }

    @Override
    public void release() {
        // Drops the link to the source bean first, then the wrapper's own listeners; the instance
        // should not be used after this.
        bufferedBeanConnector.release();
        bufferedBeanAdapter.release();
    }

    @Override
    public void removeBeanPropertyChangeListener(PropertyChangeListener listener) {
        bufferedBeanAdapter.removeBeanPropertyChangeListener(listener);
    }

    @Override
    public void removeBeanPropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        bufferedBeanAdapter.removeBeanPropertyChangeListener(propertyName,
                listener);
    }

    @Override
    public B getBufferedBean() {
        return this.bufferedBean;
    }

}
