/*
 * Declares an observable progress state with started and complete flags, each a bound property,
 * and the calls that switch between them.
 */
package org.util.progress;

import com.jgoodies.common.bean.ObservableBean2;

/**
 *
 * Обеспечивает представление состояния progress.
 *
 */
public interface Progress extends ObservableBean2 {
    String PROPERTY_STARTED = "started";
    String PROPERTY_COMPLETE = "complete";

    void start();
    void complete();
    boolean isStarted();
    boolean isComplete();
}
