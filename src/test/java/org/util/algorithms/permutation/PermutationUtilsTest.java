/*
 * Checks that permutations yields the cartesian product of its lists, with the first list varying
 * slowest. It also checks that an empty list, an empty input or null gives an empty result.
 */
package org.util.algorithms.permutation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class PermutationUtilsTest {

    @Test
    void takesOneElementFromEachListInOrder() {
        // Two lists of two give 2×2 = 4 combinations, with "a" paired first.
        assertEquals(List.of(List.of("a", "1"), List.of("a", "2"), List.of("b", "1"), List.of("b", "2")),
                PermutationUtils.permutations(List.of(List.of("a", "b"), List.of("1", "2"))));
    }

    @Test
    void emptyInputGivesNoResult() {
        assertEquals(List.of(), PermutationUtils.permutations(List.of(List.of("a"), List.of())));
        // No lists at all gives no combinations, not one empty combination.
        assertEquals(List.of(), PermutationUtils.permutations(List.of()));
        assertEquals(List.of(), PermutationUtils.permutations(null));
    }
}
