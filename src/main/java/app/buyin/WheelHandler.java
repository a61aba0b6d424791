/*
 * Turns mouse wheel motion over the control panel into single slider steps.
 */
package app.buyin;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelHandler implements MouseWheelListener {
	final ControlPanel owner;

	WheelHandler(ControlPanel controlPanel) {
		this.owner = controlPanel;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Negative rotation steps up; any other value, zero included, steps down.
		if (e.getWheelRotation() < 0) {
			owner.increase();
		} else {
			owner.decrease();
		}
	}
}
