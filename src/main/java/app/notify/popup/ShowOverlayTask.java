/*
 * Task that puts the overlay at its hidden position and makes it visible, ready for the slide.
 */
package app.notify.popup;

class ShowOverlayTask implements Runnable {
	
	final OverlayPanel overlay;

	ShowOverlayTask(OverlayPanel overlay) {
		this.overlay = overlay;
	}

	@Override
	public void run() {
		overlay.setLocation(overlay.hiddenPosition);
		overlay.setVisible(true);
	}

}
