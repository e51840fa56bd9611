/*
 * Walks a Swing ListModel by index, filling the base IndexedIterator's get and size hooks with the
 * model's getElementAt and getSize.
 */
package org.util.swing;

import edu.rice.cs.plt.iter.IndexedIterator;

import javax.swing.ListModel;

public class ListModelIterator<E> extends IndexedIterator<E> {

  private final ListModel<E> listModel;

  @Override
  protected E get(int index) {
    return listModel.getElementAt(index);
  }

  @Override
  protected int size() {
    return listModel.getSize();
  }

  public ListModelIterator(ListModel<E> listModel) {
    this.listModel = listModel;
  }
}
