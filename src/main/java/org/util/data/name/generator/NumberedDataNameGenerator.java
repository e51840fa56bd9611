/*
 * Delegates both fn() and reset() to a NumberedNameGenerator prefixed "Data".
 */
package org.util.data.name.generator;

import org.util.object.NumberedNameGenerator;

/**
 * Names data columns "Data 1", "Data 2", ...
 */
public class NumberedDataNameGenerator extends AbstractDataNameGenerator {

	/**
	 * Each instance owns its own counter, so two generators number independently.
	 */
	private final NumberedNameGenerator numberedNameGenerator = new NumberedNameGenerator("Data");

	@Override
	public String fn() {
		return numberedNameGenerator.fn();
	}

	@Override
	public void reset() {
		numberedNameGenerator.reset();
	}
}
