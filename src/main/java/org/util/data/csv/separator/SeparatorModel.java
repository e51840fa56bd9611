/*
 * Observable holder of the character that separates CSV cells.
 */
package org.util.data.csv.separator;

import com.jgoodies.binding.beans.Model;

/**
 * Starts at the comma; a change fires "separator".
 */
public class SeparatorModel extends Model implements Separator {

	private Character separator = Separators.getCommaSeparator();

	@Override
	public Character getSeparator() {
		return separator;
	}

	@Override
	public void setSeparator(Character separator) {
		// The old value is kept for the event, and PropertyChangeSupport fires nothing when the
		// old and new values are equal and non-null.
		Character oldSeparator = this.separator;
		this.separator = separator;
		firePropertyChange("separator", oldSeparator, this.separator);
	}
}
