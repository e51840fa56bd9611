/*
 * Base for converters that map a subject model's value through convertFromSubject, which never
 * receives null. Both getValue and change events use convertFromNullableSubject, and subclasses
 * may override it to map null differently. Change notifications convert the event's new value and
 * pass null as the old value.
 */
package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.annotation.Nullable;

public abstract class AbstractNewValueConverter extends AbstractConverter {
	
	public AbstractNewValueConverter(ValueModel subjectModel) {
		super(subjectModel);
	}
	
	@Nullable
	protected Object convertFromNullableSubject(@Nullable Object subjectValue) {
		// A null subject yields null here.
		return subjectValue != null 
			? convertFromSubject(subjectValue)
			: null;
	}

	protected PropertyChangeListener createValueChangeHandler() {
		return new NewValueChangeHandler();
	}
	
	@Override
	@Nullable
	public Object getValue() {
		return convertFromNullableSubject(subject.getValue());
	}	
	
	private final class NewValueChangeHandler implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// With a null old value, an event is fired even when the converted result has not
			// changed, unless the new value is also null.
			fireValueChange(null, convertFromNullableSubject(evt.getNewValue()));
		}
	}

}
