/*
 * Checks that MultiSelectionInList2 keeps a list selection model and a ValueHolder of selected
 * items in step in both directions, fires the holder on every selection change, can refuse items
 * through a predicate, and detaches on release.
 */
package org.util.jgoodies.binding.list;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.binding.value.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MultiSelectionInList2Test {

    private static final List<String> ITEMS = List.of("a", "b", "c");

    @Test
    void selectionModelAndHolderStayInStep() {
        ValueHolder holder = new ValueHolder(List.of("b"));
        // The holder's initial list selects the matching index, so b is index 1.
        MultiSelectionInList2<String> list = new MultiSelectionInList2<>(ITEMS, holder);
        assertEquals(3, list.getSize());
        assertTrue(list.getSelectionModel().isSelectedIndex(1));

        // Selection changes write the new item list into the holder, and a new holder value
        // replaces the selection.
        list.getSelectionModel().addSelectionInterval(2, 2);
        assertEquals(List.of("b", "c"), holder.getValue());
        holder.setValue(List.of("a"));
        assertEquals(List.of("a"), list.getSelectionModel().getSelected());
    }

    @Test
    void everySelectionChangeReachesHolderListeners() {
        ValueHolder holder = new ValueHolder(List.of());
        MultiSelectionInList2<String> list = new MultiSelectionInList2<>(ITEMS, holder);
        List<Object> fired = new ArrayList<>();
        // Copies each event's list when it fires, so the record shows the selection at that
        // moment.
        holder.addValueChangeListener(e -> fired.add(List.copyOf((List<?>) e.getNewValue())));
        list.getSelectionModel().addSelectionInterval(0, 0);
        list.getSelectionModel().addSelectionInterval(2, 2);
        list.getSelectionModel().clearSelection();
        assertEquals(List.of(List.of("a"), List.of("a", "c"), List.of()), fired);
    }

    @Test
    void invalidItemsStayUnselectedAndReleaseDetaches() {
        ValueHolder holder = new ValueHolder(List.of());
        // The predicate refuses b, so selecting indexes 0 to 2 leaves only a and c in the holder.
        MultiSelectionInList2<String> list = new MultiSelectionInList2<>(ITEMS, holder, s -> !s.equals("b"));
        list.getSelectionModel().setSelectionInterval(0, 2);
        assertEquals(List.of("a", "c"), holder.getValue());

        // After release the list reports no items, and a value set on the holder is left as it is.
        list.release();
        assertEquals(0, list.getSize());
        holder.setValue(List.of("b"));
        assertEquals(List.of("b"), holder.getValue());
    }
}
