/*
 * Undoes one bindComponent call by removing the listener it attached to the component model.
 */
package org.util.jgoodies.binding.component;

import com.jgoodies.binding.value.ComponentModel;

import java.beans.PropertyChangeListener;

import org.util.lang.release.Releasable;

public class ComponentModelReleaser implements Releasable {
    private final ComponentModel componentModel;
    private final PropertyChangeListener componentHandler;

    @Override
    public void release() {
        // The component keeps whatever state it had last; release only stops further updates.
        componentModel.removePropertyChangeListener(componentHandler);
    }

    public ComponentModelReleaser(ComponentModel componentModel,
            PropertyChangeListener componentHandler) {
        this.componentModel = componentModel;
        this.componentHandler = componentHandler;
    }
}
