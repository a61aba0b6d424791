/*
 * Receives Float values reported by an animation and hands each one to the overlay as its paint
 * alpha.
 */
package app.notify.popup;

import animation.Reporter;

class AlphaListener implements Reporter {
	
	final OverlayPanel overlay;

	AlphaListener(OverlayPanel overlay) {
		this.overlay = overlay;
	}

	public void applyAlpha(Float alpha) {
		overlay.setAlpha(alpha);
	}

	@Override
	public void report(Object data) {
		applyAlpha((Float) data);
	}

}
