/*
 * Builds Guava loading caches that create one BeanAdapter per bean on first lookup and release
 * that adapter when its entry leaves the cache.
 */
package org.util.jgoodies.caching;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.beans.BeanAdapter;

public class BeanAdapterCachingUtils {

	public static <B> LoadingCache<B, BeanAdapter<B>> getBeanAdapterCache() {
		return CacheBuilder.newBuilder().removalListener(new BeanAdapterRemover<B>())
				.build(new BeanAdapterLoader<B>());
	}

}
