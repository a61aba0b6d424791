/*
 * Swing timer callback that refreshes the rebuy dialog's countdown on each tick.
 */
package app.addon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RebuyTimerListener implements ActionListener {

	final RebuyDialogPresenter dialog;

	RebuyTimerListener(RebuyDialogPresenter dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		this.dialog.updateCountdown();
	}
}
