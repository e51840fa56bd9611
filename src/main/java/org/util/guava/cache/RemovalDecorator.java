/*
 * Passes each cache removal notification, whatever its cause, to the listener given at
 * construction, adding no behaviour of its own.
 */
package org.util.guava.cache;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class RemovalDecorator<K, V> implements RemovalListener<K, V> {
    @Override
    public void onRemoval(final RemovalNotification<K, V> notification) {
        removalHandler.onRemoval(notification);
    }

    private final RemovalListener<K, V> removalHandler;
}
