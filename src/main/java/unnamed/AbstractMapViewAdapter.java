/*
 * Exposes a SimpleArrayMap through the AbstractMapView operations by forwarding each call to the
 * map's methods, or straight to its array and size fields.
 */
package unnamed;

import java.util.Map;

public class AbstractMapViewAdapter extends AbstractMapView {
	public final SimpleArrayMap map;

	public AbstractMapViewAdapter(SimpleArrayMap map) {
		super();
		this.map = map;
	}

	@Override
	public Object getValueAt(int index, int offset) {
		// Each entry takes two adjacent slots in the map's array, so the entry's first slot is at
		// twice its index; for example, index 3 with offset 1 reads slot 7.
		return map.array[(index << 1) + offset];
	}

	@Override
	public int indexOfKey(Object key) {
		return map.indexOfKey(key);
	}

	@Override
	public int size() {
		return map.size;
	}

	@Override
	public int indexOf(Object value) {
		return map.indexOf(value);
	}

	@Override
	public Map getMap() {
		return map;
	}

	@Override
	public void put(Object k, Object v) {
		map.put(k, v);
	}

	@Override
	public Object setValueAt(int index, Object value) {
		return map.setValueAt(index, value);
	}

	@Override
	public void removeAt(int index) {
		map.removeAt(index);
	}

	@Override
	public void clear() {
		map.clear();
	}
}
