/*
 * A TreeMap whose put throws a RuntimeException, with messageFormat filled in by the key, instead
 * of replacing an existing key's value.
 */
package app.core.collections;

import java.util.TreeMap;

public class UniqueKeyTreeMap<K, V> extends TreeMap<K ,V> {

	public String messageFormat;

	public UniqueKeyTreeMap(String messageFormat) {
		super();
		this.messageFormat = messageFormat;
	}

	@Override
	public V put(K key, V value) {
		if(containsKey(key))
			throw new RuntimeException(String.format(messageFormat, key));
		return super.put(key, value);
	}
}
