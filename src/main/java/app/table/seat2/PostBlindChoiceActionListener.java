package app.table.seat2;

import app.dialog2.DialogView;
import app.focus.TimedFocusInterest;
import app.table.ActivityDecisionTime;
import credits.Credits;
import poker.game.BlindType;
import events.HandEventListener;

/**
 * Opens the post-blind choice when a blind decision starts that the dialog can answer, and
 * claims focus until the decision's end time.
 */
class PostBlindChoiceActionListener extends HandEventListener {
	final PostBlindChoiceDialog dialog;

	PostBlindChoiceActionListener(PostBlindChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void startTimer(ActivityDecisionTime timestamp, BlindType blindType, Credits blindAmt) {
		if (dialog.canPostBlind(blindType)) {
			dialog.showChoice(blindType, blindAmt);
			((DialogView) dialog.getLayer()).setVisible(true);
			final TimedFocusInterest interest = new TimedFocusInterest(dialog.session.getTable(), timestamp.getEndTime());
			dialog.resultSink.addInterest(interest);
		}
	}
}
