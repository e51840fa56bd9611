/*
 * Listens to a ComponentModel and copies the changed enabled, visible or editable value onto one
 * component.
 */
package org.util.jgoodies.binding.component;

import com.jgoodies.binding.value.ComponentModel;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

public class ComponentPropertyHandler implements PropertyChangeListener {
    private final Component component;

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        // The event source must be a ComponentModel; any other source throws ClassCastException.
        ComponentModel componentModel = (ComponentModel) evt.getSource();
        // The new value is read back from the model rather than from the event, so the component
        // always matches the model's current state.
        if ("enabled".equals(propertyName)) {
            component.setEnabled(componentModel.isEnabled());
        } else if ("visible".equals(propertyName)) {
            component.setVisible(componentModel.isVisible());
        } else if ("editable".equals(propertyName)
                && component instanceof JTextComponent) {
            ((JTextComponent) component).setEditable(componentModel
                    .isEditable());
        }
    }

    public ComponentPropertyHandler(Component component) {
        this.component = component;
    }
}
