package unnamed;

import java.util.Map;

/**
 * A view of a map by index, with keys and values read at an index.
 */
public abstract class AbstractMapView {
	/**
	 * Offset 0 reads the key at the index and offset 1 reads its value.
	 */
	public abstract Object getValueAt(int index, int offset);

	public abstract int indexOfKey(Object key);

	public abstract int size();

	public abstract int indexOf(Object value);

	public abstract Map getMap();

	public abstract void put(Object k, Object v);

	public abstract Object setValueAt(int index, Object value);

	public abstract void removeAt(int index);

	public abstract void clear();
}
