package app.seatview;

import app.client2.IntValueSource;

import app.poker.table.ActionTask;

import app.table.ActivityDecisionTime;

/**
 * Watches the decision timer and runs the given action once,
 * when the remaining fraction of the time drops below a
 * threshold derived from the configured value.
 */
public class DecisionTimeoutMonitor implements DecisionTimerObserver {

	/**
	 * whether the action is still pending for the current timer.
	 */
	private boolean warned;

	/**
	 * remaining-time fraction at which the action is run.
	 */
	private float threshold;

	private IntValueSource config;

	private ActionTask action;

	private final float upperBound = 2000f;

	private final float lowerBound = 1000f;


	public DecisionTimeoutMonitor(IntValueSource config, ActionTask action) {
		this.config = config;
		this.action = action;
	}

	@Override
	public void onTimerStart(ActivityDecisionTime decisionTime) {
		long totalTime = decisionTime.getTotalTime();
		// Timers with a total of 1000 or less never arm the action.
		if (totalTime > lowerBound) {
			// find fraction of total time given by the configured value.
			threshold = (float) config.getValue() / (float) totalTime;
			threshold = computeThreshold(threshold, totalTime);
			// Armed only if the fraction of time left at start is above the threshold. A timer
			// that starts already below it never fires.
			warned = ((float) decisionTime.getTimeLeft() / (float) totalTime) > threshold;
		} else {
			warned = false;
		}
	}

	/**
	 * Clamps to the range lowerBound / total to (total - upperBound) / total. For total 20000 that
	 * is 0.05 to 0.9. Below a total of 3000 the bounds cross and the lower bound wins; for
	 * example, total 1500 gives 0.667.
	 */
	private float computeThreshold(float idealFraction, long totalTime) {
		float upper = (totalTime - upperBound) / (float) totalTime;
		float lower = lowerBound / (float) totalTime;
		float rawFraction = idealFraction < upper ? idealFraction : upper;
		return rawFraction > lower ? rawFraction : lower;
	}


	@Override
	public void onTimerProgress(float progress) {
		// Runs the action once, then disarms until the next onTimerStart.
		if (warned && progress < threshold) {
			action.run();
			warned = false;
		}
	}
}
