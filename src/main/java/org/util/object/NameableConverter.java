/*
 * Adapts a ValueModel holding a Nameable into a String-valued view. Reads return the held object's
 * name. Writes call setName on the Nameable taken from the subject model, instead of placing a new
 * value into that model.
 */
package org.util.object;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class NameableConverter extends AbstractNewValueConverter {

    public NameableConverter(ValueModel nameableModel) {
        super(nameableModel);
    }

    private String convertFromNameable(Nameable nameable) {
        return nameable.getName();
    }
    @Override
    public String convertFromSubject(Object subjectValue) {
        // The subject value must be a Nameable, or this cast throws ClassCastException.
        return convertFromNameable((Nameable) subjectValue);
    }

    private void setName(String name) {
        ValueModelUtils.getModelValue(subject, Nameable.class).setName(name);
    }

    @Override
    public void setValue(Object newValue) {
        // The new value must be a String, or this cast throws ClassCastException.
        setName((String) newValue);
    }
}
