/*
 * Tests two ways of producing unmodifiable lists, a helper call and a stream collector, and
 * TripleKeyMap. That map stores a value under three keys and can list the entries sharing a third
 * key as Quads of the three keys and the value.
 */
package org.util.collections;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.util.apache.commons.collections4.list.UnmodifiableListUtils;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;

import edu.rice.cs.plt.tuple.Quad;

class CollectionsTest {

    /**
     * Joins each Quad's four parts into one string, so entries can be compared as a set regardless
     * of iteration order.
     */
    private static Set<String> quads(Iterable<Quad<String, String, Integer, String>> quads) {
        return ImmutableSet.copyOf(Iterables.transform(quads, q -> q.first() + q.second() + q.third() + q.fourth()));
    }

    @Test
    void unmodifiableListsAreCopiesThatRefuseChanges() {
        List<String> source = new ArrayList<>(List.of("a", "b"));
        List<String> copy = UnmodifiableListUtils.getUnmodifiableList(source);
        List<String> collected = source.stream().collect(UnmodifiableListCollector.toUnmodifiableList());
        // The source changes after both lists were made, and both keep the old two elements, so
        // they are copies rather than views.
        source.add("c");
        assertEquals(List.of("a", "b"), copy);
        assertEquals(List.of("a", "b"), collected);
        assertEquals(List.of("x", "y"), UnmodifiableListUtils.getUnmodifiableList("x", "y"));
        assertThrows(UnsupportedOperationException.class, () -> copy.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> collected.add("d"));
    }

    @Test
    void collectorKeepsOrderAcrossParallelParts() {
        // The parallel stream is split into parts, and the collector has to join them in encounter
        // order to equal the sequential list of 0 to 999.
        assertEquals(IntStream.range(0, 1000).boxed().collect(Collectors.toList()),
                IntStream.range(0, 1000).boxed().parallel().collect(UnmodifiableListCollector.toUnmodifiableList()));
    }

    @Test
    void tripleKeyMapFindsValuesByTheirThreeKeys() {
        TripleKeyMap<String, String, Integer, String> map = new TripleKeyMap<>();
        // put returns the previous value, which is null for a new key triple; the next put
        // replaces "x" and returns it.
        assertNull(map.put("a", "b", 1000, "x"));
        assertEquals("x", map.put(Quad.make("a", "b", 1000, "y")));
        map.put("c", "d", 1000, "z");
        map.put("a", "b", 7, "w");
        // Three distinct triples; writing (a, b, 1000) twice still counts as one entry.
        assertEquals(3, map.size());
        assertEquals("y", map.get("a", "b", 1000));
        // Key position matters: swapping the first two keys finds nothing.
        assertNull(map.get("b", "a", 1000));
        Iterable<Quad<String, String, Integer, String>> byKey3 = map.getKey3Iterable(1000);
        assertEquals(Set.of("ab1000y", "cd1000z"), quads(byKey3));
        map.remove("c", "d", 1000);
        assertEquals(2, map.size());
        // The iterable taken before the removal no longer shows the removed entry, so it is a live
        // view and not a snapshot.
        assertEquals(Set.of("ab1000y"), quads(byKey3));
    }
}
