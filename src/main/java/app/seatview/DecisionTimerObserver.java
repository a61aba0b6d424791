/*
 * Receives a decision timer's start data and then its progress fractions.
 */
package app.seatview;

import app.table.ActivityDecisionTime;

public interface DecisionTimerObserver {
	void onTimerStart(ActivityDecisionTime decisionTime);

	void onTimerProgress(float progress);
}
