package org.util.jga.fn;

import com.google.common.collect.ImmutableList;

import net.sf.jga.fn.Generator;

public class GeneratorUtils {

    /**
     * The generator is called n times here, once per value, so iterating the result again gives
     * the same values.
     */
    public static <T> Iterable<T> repeatGenerator(final Generator<T> generator, final int n) {
        ImmutableList.Builder<T> values = ImmutableList.builder();
        for (int i = 0; i < n; i++) {
            values.add(generator.fn());
        }
        return values.build();
    }
}
