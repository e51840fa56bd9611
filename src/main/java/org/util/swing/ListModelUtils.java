/*
 * Static helpers for Swing ListModels, plus a private empty model whose size is always zero.
 */
package org.util.swing;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;

public class ListModelUtils {

  public static boolean isEmpty(ListModel<?> listModel) {
    return listModel.getSize() == 0;
  }

  /**
   * Reads index 0 with no size check; on an empty model the result depends on that model, and the
   * emptyListModel one gives null.
   */
  public static <T> T firstElement(ListModel<T> listModel) {
    return listModel.getElementAt(0);
  }

  public static <T> ListModel<T> emptyListModel() {
    return new EmptyListModel<>();
  }

  private static class EmptyListModel<T> extends AbstractListModel<T> {

    @Override
    public int getSize() {
      return 0;
    }

    @Override
    public T getElementAt(int index) {
      // Returns null for every index, out-of-range ones included.
      return null;
    }
  }
}
