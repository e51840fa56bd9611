/*
 * Checks the zipping and indexing iterables: PairIterable and TripleIterable walk their sources in
 * step and stop at the shortest one, while With.index pairs each element of a list or array with
 * its position, starting at 0. All four kinds are read-only and end the standard way, with
 * NoSuchElementException.
 */
package org.util.iterator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

class IteratorTest {

    /**
     * Copies the transformed view into an immutable list, so each iterable is walked once, right
     * away.
     */
    private static <T> List<String> strings(Iterable<T> values, Function<T, String> toString) {
        return ImmutableList.copyOf(Iterables.transform(values, toString));
    }

    @Test
    void zipsToTheShortestSourceAndIndexes() {
        // Three pairs, since the letters run out first; the triple stops after two because its
        // middle source has only two elements.
        assertEquals(List.of("a1", "b2", "c3"), strings(PairIterable.makePairIterable(List.of("a", "b", "c"),
                List.of(1, 2, 3, 4, 5)), p -> p.first() + p.second()));
        assertEquals(List.of("a1x", "b2y"), strings(TripleIterable.makeTripleIterable(List.of("a", "b", "c", "d"),
                List.of(1, 2), List.of("x", "y", "z")), t -> t.first() + t.second() + t.third()));
        // index and value are read as fields, and the index starts at 0 for both lists and arrays.
        assertEquals(List.of("0x", "1y"), strings(With.index(List.of("x", "y")), i -> i.index + i.value));
        assertEquals(List.of("0x", "1y"), strings(With.index(new String[] {"x", "y"}), i -> i.index + i.value));
    }

    @Test
    void iteratorsAreReadOnlyAndEndWithNoSuchElement() {
        // Each iterable has exactly one element, so after one next the iterator must be exhausted.
        for (Iterable<?> values : List.of(PairIterable.makePairIterable(List.of("a"), List.of(1)),
                TripleIterable.makeTripleIterable(List.of("a"), List.of(1), List.of("x")),
                With.index(List.of("x")), With.index(new String[] {"x"}))) {
            Iterator<?> iterator = values.iterator();
            iterator.next();
            assertThrows(UnsupportedOperationException.class, iterator::remove);
            assertFalse(iterator.hasNext());
            assertThrows(NoSuchElementException.class, iterator::next);
        }
    }
}
