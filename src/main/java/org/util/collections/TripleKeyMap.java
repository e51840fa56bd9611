package org.util.collections;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import edu.rice.cs.plt.tuple.Quad;

import java.util.Objects;

import org.apache.commons.collections.KeyValue;
import org.apache.commons.collections.keyvalue.MultiKey;
import org.apache.commons.collections.map.MultiKeyMap;

/**
 * A map to store data in a map with triple key identification
 */
public class TripleKeyMap<K1, K2, K3, T> {

    /**
     * The map to store data
     */
    private final MultiKeyMap map = new MultiKeyMap();

    private static Predicate<Object> isKey(Object key, int index) {
        return new Predicate<Object>() {

            public boolean apply(Object input) {
                return isKey((KeyValue) input, key);
            }

            private boolean isKey(KeyValue keyValue, Object key) {
                return isKey((MultiKey) keyValue.getKey(), index, key);
            }

            private boolean isKey(MultiKey multiKey, int index, Object key) {
                return Objects.equals(multiKey.getKey(index), key);
            }
        };
    }

    /**
     * Return the data accessible from the data index
     */
    @SuppressWarnings("unchecked")
	public T get(K1 key1, K2 key2, K3 key3) {
        return (T) map.get(key1, key2, key3);
    }

    /**
     * Return an iterable of data accessed from the key3
     */
    public Iterable<Quad<K1, K2, K3, T>> getKey3Iterable(K3 key3) {
        // Position 2 selects the third key. Every entry is scanned, and the result is a lazy Guava
        // view that is evaluated again on each iteration, so it reflects later puts and removes.
        return Iterables.transform(Iterables.filter(map.entrySet(), isKey(key3, 2)), toQuad());
    }

    /**
     * Put data inside the map
     */
    @SuppressWarnings("unchecked")
	public T put(K1 key1, K2 key2, K3 key3, T value) {
        // Returns the value previously stored under the same three keys, or null if there was
        // none.
        return (T) map.put(key1, key2, key3, value);
    }
    
    /**
     * Put the data contained in the parameter inside the map
     */
    public T put(Quad<K1, K2, K3, T> input) {
        // Quad elements map in order to key1, key2, key3 and the value.
        return put(input.first(), input.second(), input.third(), input.fourth());
    }
    
    public void remove (K1 key1, K2 key2, K3 key3) {
    	map.remove(key1, key2, key3);
    }

    /**
     * Return the map size
     */
    public int size() {
        return map.size();
    }

    /**
     * Return a function to make a quad from a map entry
     */
    private Function<Object, Quad<K1, K2, K3, T>> toQuad() {
        return new Function<Object, Quad<K1, K2, K3, T>>() {

            public Quad<K1, K2, K3, T> apply(Object input) {
                return toQuad((KeyValue) input);
            }

            private Quad<K1, K2, K3, T> toQuad(KeyValue keyValue) {
                return toQuad((MultiKey) keyValue.getKey(), keyValue.getValue());
            }

            @SuppressWarnings("unchecked")
			private Quad<K1, K2, K3, T> toQuad(MultiKey key, Object value) {
                // These casts are unchecked. Entries only enter through the typed put methods, so
                // the stored keys and values have these types.
                return Quad.make((K1) key.getKey(0), (K2) key.getKey(1), (K3) key.getKey(2), (T) value);
            }
        };
    }
}
