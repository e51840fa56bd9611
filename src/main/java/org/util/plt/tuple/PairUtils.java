/*
 * Extracts the second element of each pair into an immutable list, cast to the requested type.
 */
package org.util.plt.tuple;

import com.google.common.collect.ImmutableList;

import edu.rice.cs.plt.tuple.Pair;

import java.util.List;

public class PairUtils {

    public static <T> List<T> getSeconds(List<Pair> pairs, Class<T> classType) {
        // A second element of another type raises ClassCastException, and a null one makes the
        // Guava collector throw.
        return pairs.stream().map(pair -> classType.cast(pair.second())).collect(ImmutableList.toImmutableList());
    }
}
