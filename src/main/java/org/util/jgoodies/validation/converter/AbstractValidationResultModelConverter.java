package org.util.jgoodies.validation.converter;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.validation.ValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Read-only value model derived from a ValidationResultModel. The value is read from the model on
 * every call and fired anew each time the model's result changes.
 */
public abstract class AbstractValidationResultModelConverter extends AbstractValueModel {

	private final ValidationResultModel validationResultModel;
	private final PropertyChangeListener resultChangeHandler = new ResultChangeHandler();

	// ctor
	// --------------------------------------------------------------------------------------------
	public AbstractValidationResultModelConverter(ValidationResultModel validationResultModel) {
		this.validationResultModel = validationResultModel;
		// Only result changes are observed. Severity, errors and messages are derived from it.
		this.validationResultModel.addPropertyChangeListener(ValidationResultModel.PROPERTY_RESULT,
				resultChangeHandler);
	}

	/**
	 * Converts the model's current state into this model's value.
	 *
	 * @param validationResultModel the observed model
	 * @return                      the converted value
	 */
	protected abstract Object convertFromValidationResultModel(
			ValidationResultModel validationResultModel);

	@Override
	public Object getValue() {
		// Nothing is cached, so the value always matches the model's current result.
		return convertFromValidationResultModel(validationResultModel);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	private final class ResultChangeHandler implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The old value is passed as null, so listeners are notified even when the converted
			// value is unchanged.
			fireValueChange(null, getValue());
		}
	}

}
