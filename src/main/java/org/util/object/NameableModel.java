/*
 * Bindable bean that holds one name, which starts as the empty string. It fires a "name" property
 * change from setName so bound listeners see updates. Equality is reflection-based through
 * JGoodiesEqualsBuilder.
 */
package org.util.object;

import com.jgoodies.binding.beans.Model;

import org.util.jgoodies.lang3.JGoodiesEqualsBuilder;

public final class NameableModel extends Model implements Nameable {

    private String name = "";

    @Override
    public boolean equals(Object obj) {
        return JGoodiesEqualsBuilder.jGoodiesReflectionEquals(this, obj);
    }

    @Override
    public void setName(String name) {
        // The old value is captured before assignment so listeners receive both old and new names.
        String oldName = this.name;
        this.name = name;
        firePropertyChange("name", oldName, this.name);

    }


    public NameableModel() {
    }

    /**
     * Assigns directly without firing, since no listener can be registered before construction.
     */
    public NameableModel(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
