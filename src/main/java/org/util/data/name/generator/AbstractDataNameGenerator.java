package org.util.data.name.generator;

import org.util.object.NameGenerator;

/**
 * Generates the names of data columns; reset() starts the names over.
 */
public abstract class AbstractDataNameGenerator extends NameGenerator {

	public abstract void reset();
}
