package org.util.lang;

/**
 * An object that reports the class it handles.
 */
public interface ClassTypable {

    public Class<?> getClassType();
}
