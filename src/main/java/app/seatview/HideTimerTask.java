/*
 * Runs when the timer animation is cancelled and reports the view as not running.
 */
package app.seatview;

class HideTimerTask implements Runnable {

	final DecisionTimerView view;

	HideTimerTask(DecisionTimerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setRunning(false);
	}
}
