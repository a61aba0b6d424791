/*
 * Applies a Filter or Consumer to each element of a list, in order.
 */
package util.collect;

import java.util.List;
import java.util.ListIterator;

public class ListIterations {
	public static void removeIf(List list, Filter filter) {
		// Removing through the iterator avoids ConcurrentModificationException and keeps the
		// position right after each removal.
		for (ListIterator iterator = list.listIterator(); iterator.hasNext(); ) {
			if (filter.test(iterator.next())) {
				iterator.remove();
			}
		}
	}

	public static void forEach(List list, Consumer consumer) {
		for (Object value : list) {
			consumer.accept(value);
		}
	}
}
