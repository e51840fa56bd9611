package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.annotation.Nullable;

/**
 * Read-only converter over two subjects, the binary counterpart of AbstractNewValueConverter. A
 * change of either subject converts the event's new value together with the other subject's
 * current value. A null on either side maps to null unless a subclass overrides
 * convertFromNullableSubjects.
 */
public abstract class AbstractNewValueBinaryConverter extends AbstractValueModel {

	protected final ValueModel subject1;
	protected final ValueModel subject2;

	// ctor
	// --------------------------------------------------------------------------------------------
	public AbstractNewValueBinaryConverter(ValueModel subjectModel1, ValueModel subjectModel2) {
		this.subject1 = subjectModel1;
		this.subject2 = subjectModel2;
		// Each subject gets its own handler, so the handler knows which side the new value is.
		this.subject1.addValueChangeListener(new NewValueChangeHandler1());
		this.subject2.addValueChangeListener(new NewValueChangeHandler2());
	}

	/**
	 * Converts two non-null subject values.
	 *
	 * @param subjectValue1 first subject value
	 * @param subjectValue2 second subject value
	 * @return              the converted value
	 */
	public abstract Object convertFromSubjects(Object subjectValue1, Object subjectValue2);

	@Nullable
	protected Object convertFromNullableSubjects(@Nullable Object subjectValue1,
			@Nullable Object subjectValue2) {
		return subjectValue1 != null && subjectValue2 != null
			? convertFromSubjects(subjectValue1, subjectValue2)
			: null;
	}

	@Override
	@Nullable
	public Object getValue() {
		// Reads and converts both subjects on every call, with nothing cached.
		return convertFromNullableSubjects(subject1.getValue(), subject2.getValue());
	}

	@Override
	public void setValue(Object newValue) {
		// Read-only: there is no way back from one value to two subject values.
		throw new UnsupportedOperationException();
	}

	private final class NewValueChangeHandler1 implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The old value is passed as null, so listeners get only the converted new value.
			fireValueChange(null, convertFromNullableSubjects(evt.getNewValue(), subject2.getValue()));
		}
	}

	private final class NewValueChangeHandler2 implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			fireValueChange(null, convertFromNullableSubjects(subject1.getValue(), evt.getNewValue()));
		}
	}

}
