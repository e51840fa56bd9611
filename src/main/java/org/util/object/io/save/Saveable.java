/*
 * Declares an observable bean that tracks a file and whether a watched object has diverged from a
 * remembered initial state. It offers calls to record a save and to detach from the watched
 * object.
 */
package org.util.object.io.save;

import com.jgoodies.common.bean.ObservableBean2;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Модель обеспечивает связь файла и объекта
 *
 */
public interface Saveable extends ObservableBean2 {
    String PROPERTY_FILE = "file";
    String PROPERTY_INITIAL_OBJECT = "initialObject";
    String PROPERTY_SAVEABLE = "saveable";

    void setFile(@Nullable File file);

    @Nullable File getFile();

    boolean isSaveable();

    void release();

    void saved();

    void setInitialObject(@Nullable Object object);
}
