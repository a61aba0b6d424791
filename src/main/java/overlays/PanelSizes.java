package overlays;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Fixes a component's size: its minimum, preferred and maximum sizes all become the given one, so
 * no layout stretches or shrinks it.
 */
public class PanelSizes {

    public static void lock(JComponent component, Dimension size) {
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
    }
}
