/*
 * Casting and class helpers over collections. They provide an immutable list of casts, a lazy
 * iterator of runtime classes, an assignability predicate and a reusable cast function.
 */
package org.util.object;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class ObjectUtils {

    public static <T> List<T> getCasts(List<?> objects, Class<T> classType) {
        // Each element passes through Class.cast, so one element of the wrong type throws
        // ClassCastException. A null element passes the cast, but ImmutableList rejects it with
        // NullPointerException.
        return objects.stream()
                .map(object -> classType.cast(object))
                .collect(ImmutableList.toImmutableList());
    }

    public static Iterator<Class<?>> getClasses(Iterator<? extends Object> objects) {
        // Iterators.transform is lazy, so getClass runs only as elements are pulled, and a null
        // element fails only when it is reached.
        return Iterators.transform(objects, toClass());
    }

    public static Predicate<Object> isAssignableFrom(Class<?> classType) {
        return new Predicate<Object>() {
            @Override
            public boolean apply(@Nullable Object object) {
                // True when the object's runtime class is classType or a subtype of it; a null
                // object throws NullPointerException from getClass.
                return classType.isAssignableFrom(object.getClass());
            }
        };
    }

    public static <T> Function<Object, T> toCast(final Class<T> classType) {
        return new Function<Object, T>() {
            @Override
            public T apply(Object object) {
                // Class.cast lets null through and throws ClassCastException for incompatible
                // objects.
                return classType.cast(object);
            }
        };
    }

    private static Function<Object, Class<?>> toClass() {
        return new Function<Object, Class<?>>() {
            @Override
            public Class<?> apply(Object object) {
                return object.getClass();
            }
        };
    }
}
