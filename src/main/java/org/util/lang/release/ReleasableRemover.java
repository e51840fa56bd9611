/*
 * A Guava cache removal listener that calls release on each value as it is removed from the cache.
 */
package org.util.lang.release;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

public class ReleasableRemover implements RemovalListener<Object, Releasable> {
    @Override
    public void onRemoval(RemovalNotification<Object, Releasable> notification) {
        notification.getValue().release();
    }
}
