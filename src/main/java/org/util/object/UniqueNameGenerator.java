/*
 * Wraps another NameGenerator and skips any candidate found in a snapshot of existing names copied
 * at construction.
 */
package org.util.object;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.List;

public class UniqueNameGenerator extends NameGenerator{

    private final List<String> names;
    private final NameGenerator nameGenerator;

    public UniqueNameGenerator(Iterable<String> names, NameGenerator nameGenerator) {
        this.names = ImmutableList.copyOf(names);
        this.nameGenerator  = nameGenerator;
    }

    @Override
    public String fn() {

        String newName = nameGenerator.fn();

        // Keeps asking the inner generator until a name falls outside the snapshot. With taken
        // names "Item 1" and "Item 2" and a numbered generator starting at 1, this returns "Item
        // 3". Returned names are not added to the snapshot.
        while (Iterables.contains(names, newName)) {
            newName = nameGenerator.fn();
        }

        return newName;
    }
}
