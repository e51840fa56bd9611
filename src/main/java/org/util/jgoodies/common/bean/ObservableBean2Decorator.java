/*
 * Adds the per-property listener methods of ObservableBean2 to the single-listener forwarding of
 * ObservableBeanDecorator, passing each call unchanged to the wrapped bean.
 */
package org.util.jgoodies.common.bean;

import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeListener;

public class ObservableBean2Decorator extends ObservableBeanDecorator implements ObservableBean2 {

	protected ObservableBean2Decorator(ObservableBean2 observableBean2) {
		super(observableBean2);
	}

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		getObservableBean2().addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * The cast holds because the only constructor accepts an ObservableBean2; subclasses go
	 * through this accessor to reach the wrapped bean as a richer type.
	 */
	protected ObservableBean2 getObservableBean2() {
		return (ObservableBean2) getObservableBean();
	}

	/**
	 * Returns whatever array the wrapped bean returns, since no listeners are tracked in this
	 * class.
	 */
	@Override
	public PropertyChangeListener[] getPropertyChangeListeners() {
		return getObservableBean2().getPropertyChangeListeners();
	}

	@Override
	public PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
		return getObservableBean2().getPropertyChangeListeners(propertyName);
	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		getObservableBean2().removePropertyChangeListener(propertyName, listener);
	}

}
