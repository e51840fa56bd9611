package org.util.object;

import net.sf.jga.fn.Generator;

/**
 * Generates a name on each call of fn().
 */
public abstract class NameGenerator extends Generator<String> {
}
