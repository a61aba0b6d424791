/*
 * Opens the ante dialog when the hand reports a deadline. It marks the dialog active and hides the
 * table view's current dialog. It rewrites the message with the formatted ante from the table
 * variant, then adds a focus interest that lasts until the action time.
 */
package app.table.seat2;

import app.dialog2.DialogView;
import app.focus.TimedFocusInterest;
import app.table.Table;
import clock.Instant;
import credits.Credits;
import events.HandEventListener;

class AnteActionListener extends HandEventListener {
	final AnteDialog dialog;

	AnteActionListener(AnteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void setDeadline(Instant actionTime) {
		Table session = dialog.session.getTable();
		dialog.setActive(true);
		dialog.callback.hideDialog();
		// The message names the ante to post.
		Credits ante = session.getVariant().getAnte();
		((DialogView) dialog.getLayer()).setMessage(dialog.messages3.getAnteDecisionText(ante.format()));
		// AnteDialog.onResult removes this interest again, using the same table's session id.
		final TimedFocusInterest interest = new TimedFocusInterest(session, actionTime);
		dialog.resultSink.addInterest(interest);
	}
}
