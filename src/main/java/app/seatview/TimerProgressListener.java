package app.seatview;

import animation.Reporter;

/**
 * Turns reported animation values into a fraction of the starting time and hands it to the
 * observers.
 */
class TimerProgressListener implements Reporter {
	final long startTime;
	final DecisionTimerObserverList observers;
	final DecisionTimerView view;

	TimerProgressListener(DecisionTimerView view,
						  long startTime, DecisionTimerObserverList observers) {
		this.view = view;
		this.startTime = startTime;
		this.observers = observers;
	}

	public void onProgress(Float t) {
		// Example: a start time of 10000 and a reported 2500 give (10000 - 2500) / 10000 = 0.75.
		float progress = (startTime - t) / (float) startTime;
		observers.onTimerProgress(progress);
	}

	@Override
	public void report(Object arg0) {
		// The reported value must be a Float, or the cast throws ClassCastException.
		onProgress((Float) arg0);
	}
}
