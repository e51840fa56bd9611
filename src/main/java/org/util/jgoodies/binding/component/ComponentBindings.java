/*
 * Binds a Component's enabled, visible and, for text components, editable state to a
 * ComponentModel. Each binding returns a releaser that detaches the listener.
 */
package org.util.jgoodies.binding.component;

import com.jgoodies.binding.value.ComponentModel;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

public class ComponentBindings {

    public static ComponentModelReleaser bindComponent(Component component,
            ComponentModel componentModel) {
        PropertyChangeListener componentHandler = new ComponentPropertyHandler(
                component);
        // The listener is attached before the initial state is copied, so a model change after
        // this point also reaches the component.
        componentModel.addPropertyChangeListener(componentHandler);
        // Set initial component values
        component.setEnabled(componentModel.isEnabled());
        component.setVisible(componentModel.isVisible());
        // Only text components have an editable flag; for other components the model's editable
        // value is ignored.
        if (component instanceof JTextComponent) {
            ((JTextComponent) component)
                    .setEditable(componentModel.isEditable());
        }

        return new ComponentModelReleaser(componentModel, componentHandler);
    }
}
