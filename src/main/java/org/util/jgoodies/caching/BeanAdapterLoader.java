/*
 * Loads a cache value on a miss: a new BeanAdapter for the bean, with change observation switched
 * on.
 */
package org.util.jgoodies.caching;

import com.google.common.cache.CacheLoader;
import com.jgoodies.binding.beans.BeanAdapter;

public class BeanAdapterLoader<B> extends CacheLoader<B, BeanAdapter<B>> {

	@Override
	public BeanAdapter<B> load(B bean) throws Exception {
		return new BeanAdapter<B>(bean, true);
	}

}
