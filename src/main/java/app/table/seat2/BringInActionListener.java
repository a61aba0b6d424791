/*
 * Handles a bring-in decision. It hides the table view's dialog and fills the bring-in dialog's
 * buttons from the bring-in amount and the stack. It then activates the dialog and adds a focus
 * interest that ends at the decision's end time.
 */
package app.table.seat2;

import app.focus.TimedFocusInterest;
import app.table.ActivityDecisionTime;
import app.table.Table;
import credits.Credits;
import events.HandEventListener;

class BringInActionListener extends HandEventListener {
	final BringInDialog dialog;

	BringInActionListener(BringInDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onBringInDecision(ActivityDecisionTime time, Credits bringIn, Credits stack) {
		Table session = dialog.session.getTable();
		dialog.callback.hideDialog();
		dialog.showBringIn(bringIn, stack);
		dialog.setActive(true);
		final TimedFocusInterest interest = new TimedFocusInterest(session, time.getEndTime());
		dialog.resultSink.addInterest(interest);
	}
}
