/*
 * Orders toggle buttons by their current x position, leftmost first, which TabBar uses to fix the
 * order of its tabs.
 */
package tabs;

import java.util.Comparator;

import javax.swing.JToggleButton;

class ButtonPositionComparator implements Comparator {
    public int comparePositions(JToggleButton first, JToggleButton second) {
        return (int)(first.getLocation().getX() - second.getLocation().getX());
    }

    @Override
    public int compare(Object first, Object second) {
        return this.comparePositions((JToggleButton)first, (JToggleButton)second);
    }
}
