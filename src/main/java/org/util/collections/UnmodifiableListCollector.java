/*
 * Builds a stream Collector that gathers elements into an ArrayList and returns an unmodifiable
 * wrapper of it. Partial lists from parallel streams are merged by appending the second into the
 * first.
 */
package org.util.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

/**
 * A specialized collector to build a unmodifiable list
 *
 */
public class UnmodifiableListCollector {

	private static <E> BiConsumer<List<E>, E> add() {
		return (list, e) -> list.add(e);
	}

	private static <E> Function<List<E>, List<E>> build() {
		// Wraps without copying; only the collector holds the backing list, so the result cannot
		// be changed through another reference.
		return list -> Collections.unmodifiableList(list);
	}

	private static <E> Supplier<List<E>> builder() {
		return ArrayList::new;
	}

	private static <E> BinaryOperator<List<E>> combine() {
		return (list1, list2) -> {
			list1.addAll(list2);
			return list1;
		};
	}

	/**
	 * Returns a collector that collect elements into an unmodifiable list
	 */
	public static <E> Collector<E, List<E>, List<E>> toUnmodifiableList() {
		return Collector.of(builder(), add(), combine(), build());
	}

}
