/*
 * Lets one object be registered as a listener on sources and also be observed as a value model.
 */
package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

public interface ValueChangedModel extends ValueModel, PropertyChangeListener {

}
