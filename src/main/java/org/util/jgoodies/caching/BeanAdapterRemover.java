/*
 * Releases the BeanAdapter of every entry that leaves the cache, whatever the removal cause, so
 * the adapter stops listening to its bean.
 */
package org.util.jgoodies.caching;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.jgoodies.binding.beans.BeanAdapter;

public class BeanAdapterRemover<B> implements RemovalListener<B, BeanAdapter<B>> {

	@Override
	public void onRemoval(RemovalNotification<B, BeanAdapter<B>> notification) {
		BeanAdapter<B> beanAdapter = notification.getValue();
		beanAdapter.release();
	}

}
