/*
 * A plain bean holding the three ComponentModel flags. Each setter fires a property change named
 * after its flag, which is what ComponentPropertyHandler reacts to.
 */
package org.util.jgoodies.binding.component;

import com.jgoodies.binding.value.ComponentModel;
import com.jgoodies.common.bean.AbstractBean;

public class DefaultComponentModel extends AbstractBean implements
        ComponentModel {
    private boolean enabled;
    private boolean visible;
    private boolean editable;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        boolean oldEditable = this.editable;
        this.editable = editable;
        // Goes through PropertyChangeSupport, which skips the event when old and new values are
        // equal, so setting the same flag twice notifies listeners once.
        firePropertyChange("editable", oldEditable, editable);
    }

    public void setEnabled(boolean enabled) {
        boolean oldEnabled = this.enabled;
        this.enabled = enabled;
        firePropertyChange("enabled", oldEnabled, enabled);
    }

    public void setVisible(boolean visible) {
        boolean oldVisible = this.visible;
        this.visible = visible;
        firePropertyChange("visible", oldVisible, visible);
    }

    /**
     * All three flags start out false, so a component bound to this model is disabled, hidden and
     * read-only.
     */
    public DefaultComponentModel() {
    }

    /**
     * Assigns the fields directly without firing events, since no listener can be registered yet.
     */
    public DefaultComponentModel(boolean enabled, boolean visible,
            boolean editable) {
        this.enabled = enabled;
        this.visible = visible;
        this.editable = editable;
    }
}
