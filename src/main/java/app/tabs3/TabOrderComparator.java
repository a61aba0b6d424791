/*
 * Orders toggle buttons left to right by x position.
 */
package app.tabs3;

import java.util.Comparator;

import javax.swing.JToggleButton;

public class TabOrderComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		return compareByX((JToggleButton) o1, (JToggleButton) o2);
	}

	public int compareByX(JToggleButton o1, JToggleButton o2) {
		// Tabs at the same x compare as 0, so a TreeSet keeps only one of them.
		return o1.getX() - o2.getX();
	}
}
