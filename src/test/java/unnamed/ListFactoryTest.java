/*
 * Checks that CopyOnWriteArrayListFactory gives a new, empty CopyOnWriteArrayList on each call:
 * adding to the first list must leave the second empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ListFactoryTest {
	@Test
	public void eachNewListIsNewAndEmpty() {
		ListFactory factory = new ListFactory.CopyOnWriteArrayListFactory();
		List<String> first = factory.newList();
		List<String> second = factory.newList();
		// Adding only to the first list shows whether the two lists share storage.
		first.add("x");

		assertTrue(second instanceof CopyOnWriteArrayList);
		assertTrue(second.isEmpty());
		assertEquals(List.of("x"), first);
	}
}
