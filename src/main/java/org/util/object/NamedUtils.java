/*
 * Guava-style helpers for Named and Nameable objects. They give predicates that match by name, a
 * function and lazy views that map objects to names, lookup of the first element with a given
 * name, and pairwise renaming. The predicates compare with null-safe StringUtils.equals.
 */
package org.util.object;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import edu.rice.cs.plt.iter.IterUtil;
import edu.rice.cs.plt.tuple.Pair;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class NamedUtils {


    public static Predicate<Named> isNamed(final Named named) {
        // Matches by name only, so any other Named with the same name also matches, not just this
        // instance.
        return isNamed(named.getName());
    }

    public static Predicate<Named> isNamed(final String name) {
        return new Predicate<Named>() {
            @Override
            public boolean apply(@Nullable Named named) {
                // getName is called on the argument, so a null element throws
                // NullPointerException.
                return StringUtils.equals(named.getName(), name);
            }
        };
    }

    public static void setNames(Iterable<? extends Nameable> nameables, Iterable<String> names) {
        // IterUtil.zip pairs elements by position: the first name goes to the first nameable, the
        // second to the second, and so on.
        for (Pair<? extends Nameable, String> entry : IterUtil.zip(nameables, names)) {
            entry.first().setName(entry.second());
        }
    }

    public static Function<Named, String> toName() {
        return new Function<Named, String>() {
            @Override
            public String apply(@Nullable Named named) {
                return named.getName();
            }
        };
    }

    public static Iterable<String> toNames(Iterable<? extends Named> nameds) {
        // Iterables.transform returns a lazy view, so names are read afresh on each iteration and
        // reflect later renames.
        return Iterables.transform(nameds, toName());
    }

    public static Iterable<String> toNames(Named[] nameds) {
        return toNames(Arrays.asList(nameds));
    }

    public static <T extends Named> Optional<T> tryFindNamed(Iterable<T> nameds, String name) {
        // Returns the first element whose name matches, or Optional.absent() when none does.
        return Iterables.tryFind(nameds, NamedUtils.isNamed(name));
    }

    public static <T extends Named> Optional<T> tryFindNamed(Iterable<T> nameds, T named) {
        return tryFindNamed(nameds, named.getName());
    }
}
