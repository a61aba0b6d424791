/*
 * List helpers that join lists into a read-only copy and test whether two lists share an element.
 */
package util.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

	public static List concat(List... lists) {
		List elements = new ArrayList();
		for (List list : lists) {
			elements.addAll(list);
		}
		return Collections.unmodifiableList(elements);
	}


	public static boolean intersects(List premiseIds, List permitIds) {
		// Copying first keeps retainAll off the caller's list. Any common element, matched by
		// equals, gives true.
		List ids = new ArrayList(premiseIds);
		ids.retainAll(permitIds);
		return ids.size() > 0;
	}

	public static boolean disjoint(List premiseIds, List permitIds) {
		return !intersects(premiseIds, permitIds);
	}
}
