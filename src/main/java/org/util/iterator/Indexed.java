package org.util.iterator;

/**
 * A value with its index in the source it was taken from.
 */
public class Indexed<T> {

    public final T value;
    public final int index;

    public static <T> Indexed<T> indexed(T value, int index) {
        return new Indexed<T>(value, index);
    }

    private Indexed(T value, int index) {
        this.value = value;
        this.index = index;
    }
}
