/*
 * Wraps a Guava Cache and passes every call and result straight through; the only state it holds
 * is the wrapped reference. A subclass changes behaviour by overriding single methods. Some paths
 * bypass such overrides: asMap hands out the wrapped cache's own view, and get with a loader
 * stores values inside the wrapped cache.
 */
package org.util.guava.cache;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheStats;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * Forwards every call unchanged to the wrapped cache, so a subclass overriding one method keeps
 * all the others forwarded.
 */
public class CacheDecorator<K,V> implements Cache<K,V>
{
    /**
     * Fixed at construction and not checked, so a null cache fails with NullPointerException on
     * the first call.
     */
    private final Cache<K,V> cache;

    public CacheDecorator(final Cache<K,V> cache)
    {
        this.cache = cache;
    }

    @Override
    public V getIfPresent(final Object key) {
        return cache.getIfPresent(key);
    }

    @Override
    public V get(final K key, final Callable<? extends V> loader) throws ExecutionException {
        // The loader runs inside the wrapped cache, so a loaded value is stored without passing
        // through this.put.
        return cache.get(key, loader);
    }

    @Override
    public ImmutableMap<K, V> getAllPresent(final Iterable<? extends Object> keys) {
        return cache.getAllPresent(keys);
    }

    @Override
    public void put(final K key, final V value) {
        cache.put(key, value);
    }

    @Override
    public void putAll(final Map<? extends K, ? extends V> map) {
        cache.putAll(map);
    }

    @Override
    public void invalidate(final Object key) {
        cache.invalidate(key);
    }

    @Override
    public void invalidateAll(final Iterable<? extends Object> keys) {
        cache.invalidateAll(keys);
    }

    @Override
    public void invalidateAll() {
        cache.invalidateAll();
    }

    @Override
    public long size() {
        return cache.size();
    }

    @Override
    public CacheStats stats() {
        return cache.stats();
    }

    @Override
    public ConcurrentMap<K, V> asMap() {
        // Writes through the returned map reach the wrapped cache directly, skipping any
        // overridden put or invalidate.
        return cache.asMap();
    }

    @Override
    public void cleanUp() {
        cache.cleanUp();
    }
}
