/*
 * Serializable factory for new lists; the nested implementation returns a new, empty
 * CopyOnWriteArrayList on every call.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ListFactory extends Serializable {
	<T> List<T> newList();

	public static class CopyOnWriteArrayListFactory implements ListFactory {
		public static final long serialVersionUID = 1888039726372206411L;

		public <T> List<T> newList() {
			return new CopyOnWriteArrayList<T>();
		}
	}
}
