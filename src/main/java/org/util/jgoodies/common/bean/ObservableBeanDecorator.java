/*
 * Wraps an ObservableBean and forwards listener registration to it, as a base for decorators that
 * override only the calls they need to change.
 */
package org.util.jgoodies.common.bean;

import com.jgoodies.common.bean.ObservableBean;

import java.beans.PropertyChangeListener;

public class ObservableBeanDecorator implements ObservableBean {

	private final ObservableBean observableBean;

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		observableBean.addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		observableBean.removePropertyChangeListener(listener);
	}

	/**
	 * Protected, so instances come only from subclasses; the wrapped bean is stored as given and
	 * never replaced.
	 */
	protected ObservableBeanDecorator(ObservableBean observableBean) {
		this.observableBean = observableBean;
	}

	protected ObservableBean getObservableBean() {
		return observableBean;
	}

}
