/*
 * A change-signal model: registered as a PropertyChangeListener, it re-fires every event it
 * receives as a value change from false to true. Its value always reads true, and it cannot be
 * set.
 */
package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractValueModel;

import java.beans.PropertyChangeEvent;

public class DefaultValueChangedModel extends AbstractValueModel implements ValueChangedModel {

	@Override
	public Object getValue() {
		return true;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Because false and true differ, every incoming event produces an outgoing one, whatever
		// the event carried.
		fireValueChange(false, true);
	}

}
