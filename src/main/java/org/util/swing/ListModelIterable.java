/*
 * Adapts a Swing ListModel to Iterable for for-each loops; each iterator() call builds a fresh
 * ListModelIterator, so separate loops never share a position.
 */
package org.util.swing;

import java.util.Iterator;

import javax.swing.ListModel;

public class ListModelIterable<T> implements Iterable<T> {

  private final ListModel<T> listModel;

  public static <T> ListModelIterable<T> iterable(ListModel<T> listModel) {
    return new ListModelIterable<>(listModel);
  }

  @Override
  public Iterator<T> iterator() {
    return new ListModelIterator<>(listModel);
  }

  public ListModelIterable(ListModel<T> listModel) {
    this.listModel = listModel;
  }
}
