/*
 * Implements Map on one interleaved array and finds keys and values by linear search, so lookups,
 * puts and removals cost time in proportion to size. A put of a known key overwrites its value
 * slot in place, and a new key is appended after the last pair. removeAt shifts every later pair
 * down one slot, so each index after it drops by one. The entry set reads the live array and size
 * on every call, so the inherited Map methods, such as toString, always see the current contents.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A map that keeps its keys and values interleaved in one array, in the order they were put:
 * key i at array[2i] and its value at array[2i + 1].
 */
public class SimpleArrayMap extends AbstractMap<Object, Object> {
	public Object[] array = new Object[8];
	public int size;

	public int indexOfKey(Object key) {
		return find(key, 0);
	}

	public int indexOf(Object value) {
		return find(value, 1);
	}

	// offset 0 looks among the keys, 1 among the values
	private int find(Object object, int offset) {
		for (int i = 0; i < size; i++) {
			// Objects.equals lets null act as a key or value, matched only by another null.
			if (Objects.equals(array[(i << 1) + offset], object)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object put(Object key, Object value) {
		int index = indexOfKey(key);
		if (index >= 0) {
			return setValueAt(index, value);
		}
		// Doubles when the next pair won't fit: with 8 slots and size 4, (4 + 1) << 1 = 10 exceeds
		// 8, so the array grows to 16.
		if (array.length < (size + 1) << 1) {
			array = Arrays.copyOf(array, array.length << 1);
		}
		array[size << 1] = key;
		array[(size << 1) + 1] = value;
		size++;
		return null;
	}

	public Object setValueAt(int index, Object value) {
		Object old = array[(index << 1) + 1];
		array[(index << 1) + 1] = value;
		return old;
	}

	public Object removeAt(int index) {
		Object old = array[(index << 1) + 1];
		// For size 3 and index 0, this copies the 4 slots from 2 onward down to 0.
		System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
		size--;
		// Nulls the pair that the shift left behind at the old end, so it holds no stale
		// references.
		array[size << 1] = null;
		array[(size << 1) + 1] = null;
		return old;
	}

	@Override
	public void clear() {
		// Keeps the array's capacity and only empties it.
		Arrays.fill(array, null);
		size = 0;
	}

	@Override
	public Object get(Object key) {
		int index = indexOfKey(key);
		return index >= 0 ? array[(index << 1) + 1] : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return indexOfKey(key) >= 0;
	}

	@Override
	public boolean containsValue(Object value) {
		return indexOf(value) >= 0;
	}

	@Override
	public Object remove(Object key) {
		int index = indexOfKey(key);
		return index >= 0 ? removeAt(index) : null;
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		return new AbstractSet<Map.Entry<Object, Object>>() {
			@Override
			public int size() {
				return size;
			}

			@Override
			public Iterator<Map.Entry<Object, Object>> iterator() {
				return new Iterator<Map.Entry<Object, Object>>() {
					int index;

					@Override
					public boolean hasNext() {
						return index < size;
					}

					@Override
					public Map.Entry<Object, Object> next() {
						if (index >= size) {
							throw new NoSuchElementException();
						}
						// The entries are immutable copies of the pair, so setValue on one throws
						// and doesn't reach the array.
						int at = index++ << 1;
						return new AbstractMap.SimpleImmutableEntry<Object, Object>(array[at], array[at + 1]);
					}
				};
			}
		};
	}
}
