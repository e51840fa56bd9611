/*
 * Forwards the LoadingCache-specific calls straight to the wrapped cache, while CacheDecorator
 * receives the same instance for the plain Cache methods.
 */
package org.util.guava.cache;

import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

public class LoadingCacheDecorator<K,V> extends  CacheDecorator<K,V> implements LoadingCache<K,V>
{
    private final LoadingCache<K,V> loadingCache;

    public LoadingCacheDecorator(final LoadingCache<K,V> loadingCache)
    {
        super(loadingCache);
        this.loadingCache = loadingCache;
    }

    /**
     * The interface marks this deprecated in favour of get or getUnchecked, but it still has to be
     * implemented and simply forwards.
     */
    @Deprecated
    @Override
    public V apply(final K key) {
        return loadingCache.apply(key);
    }

    @Override
    public V get(final K key) throws ExecutionException {
        return loadingCache.get(key);
    }

    @Override
    public ImmutableMap<K, V> getAll(final Iterable<? extends K> keys) throws ExecutionException {
        return loadingCache.getAll(keys);
    }

    @Override
    public V getUnchecked(final K key) {
        // Unlike get, a loader failure surfaces as an unchecked exception instead of
        // ExecutionException.
        return loadingCache.getUnchecked(key);
    }

    @Override
    public void refresh(final K key) {
        loadingCache.refresh(key);
    }

}
