/*
 * Presents a list as a Swing ListModel backed by a Glazed Lists event list, and keeps a
 * multi-selection model in step with a ValueModel that holds the selected items as an immutable
 * list. Two handlers sync the two sides. A change in the holder rebuilds the selection from
 * scratch, and a change in the selected list writes a fresh copy into the holder. Each handler
 * detaches the opposite listener while it writes, so an update does not echo back. release()
 * detaches and disposes everything, after which only getSize still works.
 */
package org.util.jgoodies.binding.list;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;
import ca.odell.glazedlists.matchers.Matcher;
import ca.odell.glazedlists.swing.AdvancedListSelectionModel;
import ca.odell.glazedlists.swing.DefaultEventListModel;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

public final class MultiSelectionInList2<T> implements ListModel<T> {

	// Instance Creation ****************************************************

	public MultiSelectionInList2(List<T> sourceList) {
		// The default holder starts with an empty list, so nothing is selected at first.
		this(sourceList,new ValueHolder(ImmutableList.of()));
	}

	public MultiSelectionInList2(
			List<T> sourceList,
			ValueModel selectionHolder) {
		this.sourceList = GlazedLists.eventList(sourceList);
		this.selectionHolder = selectionHolder;
		this.selectionHolder.addValueChangeListener(selectionChangeHandler);
		sourceListModel = GlazedListsSwing.eventListModel(this.sourceList);
		selectionModel = GlazedListsSwing.eventSelectionModel(this.sourceList);
		// The selection is loaded from the holder before the selection listener is attached, so
		// this first load is not written back into the holder.
		initializeSelectionModel();
		selectionModel.getSelected().addListEventListener(selectionModelChangeHandler);
	}
	
	public MultiSelectionInList2(
			List<T> sourceList,
			ValueModel selectionHolder,
			final Predicate<T> isValidSelection) {
		this(sourceList, selectionHolder);
		// The predicate is registered only after the initial selection has been taken from the
		// holder.
		addValidSelectionPredicate(isValidSelection);
	}
	
	public MultiSelectionInList2(T[] sourceList) {
		this(Arrays.asList(sourceList));
	}

	public MultiSelectionInList2(
			T[] sourceList,
			ValueModel selectionHolder) {
		this(Arrays.asList(sourceList),selectionHolder);
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		sourceListModel.addListDataListener(l);
	}

	private void addSelectionIndex(int selectionIndex) {
		selectionModel.addSelectionInterval(selectionIndex, selectionIndex);
	}
	
	public void addValidSelectionPredicate(final Predicate<T> isValidSelection) {
		selectionModel.addValidSelectionMatcher(new Matcher<T>() {
			@Override
			public boolean matches(T item) {
				return isValidSelection.apply(item);
			}
		});
	}
	
	@Override
	public T getElementAt(int index) {
		return sourceListModel.getElementAt(index);
	}
	
	private List<?> getSelectionList() {
		return (List<?>)selectionHolder.getValue();
	}

	@Override
	public int getSize() {
		// The null check keeps getSize usable after release has cleared the model, where it
		// returns 0.
		return (sourceListModel != null) ? sourceListModel.getSize() : 0;
	}
	
	private void initializeSelectionModel() {
		// Clearing first makes the selection mirror the holder exactly rather than adding to an
		// earlier selection.
		selectionModel.clearSelection();
		// The holder must contain a non-null List; a null value makes this loop throw
		// NullPointerException.
		for(Object item : getSelectionList()) {
			// indexOf matches by equals and returns the first match, so if the source holds
			// duplicates only the first copy is selected.
			addSelectionIndex(sourceList.indexOf(item));
		}
	}
	
	/**
	 * Listeners are removed before each structure is disposed, and every field is nulled, so the
	 * instance cannot be used again.
	 */
	public void release() {
		selectionHolder.removeValueChangeListener(selectionChangeHandler);
		selectionHolder = null;
		
		sourceListModel.dispose();
		sourceListModel = null;

		selectionModel.getSelected().removeListEventListener(selectionModelChangeHandler);
		selectionModel.dispose();
		selectionModel = null;

		sourceList.dispose();
		sourceList = null;
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		sourceListModel.removeListDataListener(l);
	}
	
	public AdvancedListSelectionModel<T> getSelectionModel() {
		return selectionModel;
	}
	
	public ValueModel getSelectionHolder() {
		return selectionHolder;
	}
	
	/**
	 * Field initializers run before the constructor body, so both handlers already exist when the
	 * constructors register them.
	 */
	private final SelectionChangeHandler selectionChangeHandler = new SelectionChangeHandler();
	private final SelectionModelChangeHandler selectionModelChangeHandler = new SelectionModelChangeHandler();
	private EventList<T> sourceList;	
	private DefaultEventListModel<T> sourceListModel;
	private AdvancedListSelectionModel<T> selectionModel;
	private ValueModel selectionHolder;
	
	private class SelectionModelChangeHandler implements ListEventListener<T>  {
		public void listChanged(ListEvent<T> listChanges) {
			// Without detaching, this write would fire SelectionChangeHandler, which would rebuild
			// the selection in the middle of this event.
			selectionHolder.removeValueChangeListener(selectionChangeHandler);
			// The selected list is copied into an immutable snapshot, so the holder never shares
			// the live Glazed list.
			selectionHolder.setValue(ImmutableList.copyOf(listChanges.getSourceList()));
			selectionHolder.addValueChangeListener(selectionChangeHandler);
		}
	}
	
	private final class SelectionChangeHandler implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Detaching keeps the clear-and-reselect steps from pushing each intermediate
			// selection into the holder.
			selectionModel.getSelected().removeListEventListener(selectionModelChangeHandler);
			initializeSelectionModel();
			selectionModel.getSelected().addListEventListener(selectionModelChangeHandler);
		}
	}
	
}
