/*
 * Drives a SimpleArrayMap through an AbstractMapViewAdapter and through the Map interface,
 * checking that reads and writes by index and the map's own methods agree at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class MapViewTest {
	@Test
	public void changesThroughTheAdapterShowInTheMapAtOnce() {
		SimpleArrayMap map = new SimpleArrayMap();
		AbstractMapViewAdapter view = new AbstractMapViewAdapter(map);
		for (int i = 0; i < 5; i++) {
			view.put("k" + i, i);
		}
		// A known key keeps its slot, so the size stays 5 and k1 stays at index 1.
		view.put("k1", "one");

		assertEquals(5, view.size());
		assertEquals(1, view.indexOfKey("k1"));
		assertEquals(-1, view.indexOfKey("none"));
		assertEquals(4, view.indexOf(4));
		// Offset 0 must read the key at index 3, offset 1 its value.
		assertEquals("k3", view.getValueAt(3, 0));
		assertEquals(3, view.getValueAt(3, 1));
		assertEquals(3, view.setValueAt(3, "three"));
		assertEquals("three", map.get("k3"));

		view.removeAt(1);
		// Removing index 1 shifts the later pairs down, so k2 moves from 2 to 1.
		assertEquals("{k0=0, k2=2, k3=three, k4=4}", view.getMap().toString());
		assertEquals("k2", view.getValueAt(1, 0));

		view.clear();
		assertTrue(view.getMap().isEmpty());
	}

	@Test
	public void mapMethodsRestOnTheIndexes() {
		SimpleArrayMap map = new SimpleArrayMap();
		Map<Object, Object> asMap = map;
		assertNull(asMap.put("a", 1));
		assertEquals(1, asMap.put("a", 2));
		// A null key must be stored and found like any other key.
		asMap.put(null, "nothing");

		assertTrue(asMap.containsKey(null));
		assertTrue(asMap.containsValue(2));
		assertNull(asMap.get("b"));
		assertNull(asMap.remove("b"));
		assertEquals(2, asMap.remove("a"));
		assertFalse(asMap.containsKey("a"));
		assertEquals("{null=nothing}", asMap.toString());
	}
}
