/*
 * Builds read-only lists from an Iterable or from varargs. The elements are first copied into a
 * new ArrayList, so later changes to the source are not seen. Writes through the result throw.
 */
package org.util.apache.commons.collections4.list;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;

public class UnmodifiableListUtils {

    public static <T> List<T> getUnmodifiableList(final Iterable<? extends T> elements) {
        return UnmodifiableList.unmodifiableList(Lists.<T> newArrayList(elements));
    }

    @SafeVarargs
    public static <T> List<T> getUnmodifiableList(final T... elements) {
        return UnmodifiableList.unmodifiableList(Lists.<T> newArrayList(elements));
    }
}
