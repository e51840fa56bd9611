/*
 * Generates names by joining a prefix, a separator and an increasing counter. The separator is a
 * space and the count starts at 1 unless other values are given.
 */
package org.util.object;

public class NumberedNameGenerator extends NameGenerator {

    private final String prefix;
    private final char separator;
    private int count;

    private static final int START_COUNT = 1;

    public NumberedNameGenerator(String prefix) {
        this(prefix, ' ', START_COUNT);
    }

    public NumberedNameGenerator(String prefix, char separator) {
        this(prefix, separator, START_COUNT);
    }

    public NumberedNameGenerator(String prefix, char separator, int count) {
        this.prefix = prefix;
        this.separator = separator;
        this.count = count;
    }

    public NumberedNameGenerator(String prefix, int count) {
        this(prefix, ' ', count);
    }


    @Override
    public String fn() {
        // Post-increment uses the current count before advancing it: with prefix "Item", separator
        // ' ' and count 1, calls yield "Item 1", then "Item 2".
        return String.format("%s%c%d", prefix, separator, count++);
    }

    /**
     * Returns the counter to 1 even when the instance was built with another start count.
     */
    public void reset() {
        count = START_COUNT;
    }
}
