/*
 * Steps BetPanel's slider on mouse wheel turns: a negative rotation, away from the user, increases
 * it, and anything else decreases it.
 */
package app.betting;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelHandler implements MouseWheelListener {
    final BetPanel betPanel;

    WheelHandler(BetPanel repeatableControlPanel) {
        this.betPanel = repeatableControlPanel;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        if (e.getWheelRotation() < 0) {
            betPanel.increase();
        }
        else {
            betPanel.decrease();
        }
    }
}
