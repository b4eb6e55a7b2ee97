package com.g1.cdq.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An object that describes the n-to-one relationship from the base hash map. 
 */
public class ReverseHashMap {
	private ReverseHashMap() {
	}

	/**
	 * Method to convert a map of key-object to value-objects with a relationship
	 * between the two into a map of value-object to key-objects.
	 * @param <K> The key type
	 * @param <V> The value type
	 * @param map The input map.
	 * @return The inverted map.
	 */
	public static <K, V> Map<V, List<K>> getReverseMap(Map<K, V> map) {
		// At the default load factor of 0.75, a capacity of 1.5 times the size holds every
		// distinct value without rehashing.
		Map<V, List<K>> retValue = new HashMap<V, List<K>>((int)(map.size() * 1.5));
		
		for (Map.Entry<K, V> entry : map.entrySet()) {
			V value = entry.getValue();
			
			// Keys mapped to null are left out of the result.
			if (value == null) 
				continue;
			
			List<K> list = retValue.get(value);
			
			if (list == null) {
				list = new ArrayList<K>(1);
				retValue.put(value, list);
			}
			
			// Keys with the same value are listed in the input map's iteration order.
			list.add(entry.getKey());
		}
		
		return retValue;
	}
}
