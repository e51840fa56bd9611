/*
 * Declares an observable bean that pairs a file with an object. It names the two bound properties
 * that implementations fire change events for, and offers a reset.
 */
package org.util.object.io.open;

import com.jgoodies.common.bean.ObservableBean2;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Модель обеспечивает связь файла и объекта
 *
 */
public interface Openable extends ObservableBean2 {
    String PROPERTY_FILE = "file";
    String PROPERTY_OBJECT = "object";

    void setFile(@Nullable File file);

    @Nullable File getFile();

    @Nullable Object getObject();

    void setObject(@Nullable Object object);

    void reset();
}
