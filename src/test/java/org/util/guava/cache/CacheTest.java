/*
 * Tests LoadingCacheDecorator around a Guava cache whose removal listener releases each removed
 * Releasable, together with Releaser and the cache from BeanAdapterCachingUtils. That last cache
 * adds a listener to a bean when it builds its adapter and removes the listener again on
 * invalidation.
 */
package org.util.guava.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.util.jgoodies.caching.BeanAdapterCachingUtils;
import org.util.lang.release.Releasable;
import org.util.lang.release.ReleasableRemover;
import org.util.lang.release.Releaser;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;

class CacheTest {

    /**
     * Records release events in the order they happen.
     */
    private final List<String> released = new ArrayList<>();

    /**
     * The loader builds a Releasable that records its own key when released, and RemovalDecorator
     * adapts ReleasableRemover into the cache's removal listener.
     */
    private LoadingCache<Object, Releasable> cache() {
        return new LoadingCacheDecorator<>(CacheBuilder.newBuilder()
                .removalListener(new RemovalDecorator<>(new ReleasableRemover()))
                .build(CacheLoader.<Object, Releasable> from(key -> () -> released.add((String) key))));
    }

    @Test
    void removedValuesAreReleased() throws Exception {
        LoadingCache<Object, Releasable> cache = cache();
        Releasable a = cache.get("a");
        assertSame(a, cache.getUnchecked("a"));
        cache.put("b", () -> released.add("b2"));
        // Replacing a value sends the old one to the removal listener, so "b2" is released at this
        // point.
        cache.put("b", () -> released.add("b3"));
        cache.invalidate("a");
        // Releaser releases the current "b" value directly, and a null target does nothing;
        // together these give the order b2, a, b3.
        new Releaser(cache.getIfPresent("b")).run();
        new Releaser(null).run();
        assertEquals(List.of("b2", "a", "b3"), released);

        ValueHolder bean = new ValueHolder("x");
        LoadingCache<ValueHolder, BeanAdapter<ValueHolder>> adapters = BeanAdapterCachingUtils.getBeanAdapterCache();
        assertSame(adapters.getUnchecked(bean), adapters.getUnchecked(bean));
        // Two lookups share one adapter, which added exactly one listener to the bean.
        assertEquals(1, bean.getPropertyChangeListeners().length);
        adapters.invalidateAll();
        // Invalidation removes that listener again.
        assertEquals(0, bean.getPropertyChangeListeners().length);
    }

    @Test
    void decoratorForwardsEveryCall() throws Exception {
        LoadingCache<Object, Releasable> cache = cache();
        Releasable b = () -> {};
        cache.putAll(Map.of("b", b));
        assertEquals(Map.of("b", b), cache.getAllPresent(List.of("b", "z")));
        // The key is already present, so the stored value is returned and the callable is not
        // used.
        assertSame(b, cache.get("b", () -> null));
        // "a" is loaded and "b" is already present; the keys come back in the order requested.
        assertEquals(List.of("a", "b"), List.copyOf(cache.getAll(List.of("a", "b")).keySet()));
        assertEquals(2, cache.size());
        cache.refresh("b");
        // Refreshing reloads "b" through the loader, which replaces the value that was put in.
        assertNotSame(b, cache.asMap().get("b"));
        cache.invalidateAll(List.of("a"));
        cache.cleanUp();
        assertEquals(List.of("b"), List.copyOf(cache.asMap().keySet()));
        cache.invalidateAll();
        assertEquals(0, cache.size());
    }
}
