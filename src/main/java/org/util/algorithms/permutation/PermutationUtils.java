/*
 * Builds the Cartesian product of a list of lists, where each result takes one element from every
 * inner list, kept in order. Example: [[a,b],[1,2]] gives [a,1], [a,2], [b,1], [b,2].
 */
package org.util.algorithms.permutation;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class PermutationUtils {

    public static <T> List<List<T>> permutations(List<List<T>> collection) {
        if (collection == null || collection.isEmpty()) {
            // Null or empty input gives an empty list, not a list holding one empty combination.
            return Collections.emptyList();
        }

        List<List<T>> result = Lists.newLinkedList();
        permutationsImpl(collection, result, 0, Lists.<T> newLinkedList());
        return ImmutableList.copyOf(result);
    }

    private static <T> void permutationsImpl(List<List<T>> collection, List<List<T>> result, int depth, List<T> current) {
        // An empty inner list ends its branch with no result, so the whole product is then empty.
        if (depth == collection.size()) {
            result.add(ImmutableList.copyOf(current));
            return;
        }

        List<T> currentCollection = collection.get(depth);
        for (T element : currentCollection) {
            // Each branch extends its own copy, so sibling elements never share one growing list.
            List<T> copy = Lists.newLinkedList(current);
            copy.add(element);
            permutationsImpl(collection, result, depth + 1, copy);
        }
    }
}
