/*
 * A validation result model that can be switched between an expanded and a collapsed view. It
 * starts expanded and has a release step that detaches it.
 */
package org.util.jgoodies.validation.util;

import com.jgoodies.validation.ValidationResultModel;

public interface ValidationResultModelExpander extends ValidationResultModel {
    boolean DEFAULT_EXPANDED = true;

    void release();

    void setExpanded(boolean expanded);
}
