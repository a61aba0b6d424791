package app.table.seat2;

import app.focus.TimedFocusInterest;
import app.table.ActivityDecisionTime;
import app.table.Table;
import credits.Credits;
import events.HandEventListener;
import javax.swing.SwingUtilities;

class BringInActionListener extends HandEventListener {
	final BringInDialog dialog;

	BringInActionListener(BringInDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Hides the table view and fills the buttons before activating, so stale amounts never show.
	 * It then claims focus until the decision's end time. The decision comes on the connection's
	 * thread; the prompt is filled on the Swing thread, where it sizes itself to the new amounts.
	 */
	@Override
	public void onBringInDecision(final ActivityDecisionTime time, final Credits bringIn, final Credits stack) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					onBringInDecision(time, bringIn, stack);
				}
			});
			return;
		}
		Table session = dialog.session.getTable();
		dialog.callback.hideDialog();
		dialog.showBringIn(bringIn, stack);
		dialog.setActive(true);
		final TimedFocusInterest interest = new TimedFocusInterest(session, time.getEndTime());
		dialog.resultSink.addInterest(interest);
	}
}
