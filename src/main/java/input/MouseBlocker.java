package input;

import java.awt.event.MouseAdapter;

/**
 * Added to a panel so that the mouse events over it stop there and do not reach what lies below.
 */
public class MouseBlocker extends MouseAdapter {
}
