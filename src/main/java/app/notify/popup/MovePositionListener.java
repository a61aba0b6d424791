/*
 * Receives Point values reported by an animation and moves the overlay to each one, which drives
 * its slide.
 */
package app.notify.popup;

import java.awt.Point;

import animation.Reporter;

class MovePositionListener implements Reporter {
	
	final OverlayPanel overlay;

	MovePositionListener(OverlayPanel overlay) {
		this.overlay = overlay;
	}

	public void moveTo(Point location) {
		overlay.setLocation(location);
	}

	@Override
	public void report(Object data) {
		moveTo((Point) data);
	}

}
