/*
 * Task that passes SoundEffect.NOTIFY to the overlay's sound sink; it is attached to the fade
 * animation group.
 */
package app.notify.popup;

import sound.SoundEffect;

class NotifyTask implements Runnable {
	
	final OverlayPanel overlay;

	NotifyTask(OverlayPanel overlay) {
		this.overlay = overlay;
	}

	@Override
	public void run() {
		overlay.notifier.onViewModeChanged(SoundEffect.NOTIFY);
	}

}
