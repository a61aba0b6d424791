/*
 * Opens the auto-post blind dialog when the hand starts a blind timer, but only for regular
 * blinds. It writes the blind text, makes the panel visible and adds a focus interest that ends at
 * the decision's end time. Blind types that are not regular leave the dialog untouched.
 */
package app.table.seat2;

import app.dialog2.DialogView;
import app.focus.TimedFocusInterest;
import app.table.ActivityDecisionTime;
import credits.Credits;
import poker.game.BlindType;
import events.HandEventListener;

class AutoPostBlindActionListener extends HandEventListener {
	final AutoPostBlindDialog dialog;

	AutoPostBlindActionListener(AutoPostBlindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void startTimer(ActivityDecisionTime timestamp, BlindType blindType, Credits blindAmt) {
		if (dialog.canPostBlind(blindType)) {
			dialog.showBlinds(blindType, blindAmt);
			((DialogView) dialog.getLayer()).setVisible(true);
			final TimedFocusInterest interest = new TimedFocusInterest(dialog.session.getTable(), timestamp.getEndTime());
			dialog.callback.addInterest(interest);
		}
	}
}
