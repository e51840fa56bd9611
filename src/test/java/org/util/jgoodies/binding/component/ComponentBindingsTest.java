/*
 * Checks that bindComponent copies enabled, visible and editable from a DefaultComponentModel onto
 * a Swing component, both at once and on each later change, until the returned releaser is
 * released.
 */
package org.util.jgoodies.binding.component;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ComponentBindingsTest {

    @Test
    void componentFollowsModelUntilReleased() {
        JTextField field = new JTextField();
        // The arguments are enabled, visible and editable in that order, as the first asserts
        // show.
        DefaultComponentModel model = new DefaultComponentModel(true, false, false);
        ComponentModelReleaser releaser = ComponentBindings.bindComponent(field, model);
        assertTrue(field.isEnabled());
        assertFalse(field.isVisible());
        assertFalse(field.isEditable());

        model.setVisible(true);
        model.setEditable(true);
        model.setEnabled(false);
        assertTrue(field.isVisible());
        assertTrue(field.isEditable());
        assertFalse(field.isEnabled());

        // After release the field keeps its last state and ignores further model changes.
        releaser.release();
        model.setEnabled(true);
        assertFalse(field.isEnabled());
    }
}
