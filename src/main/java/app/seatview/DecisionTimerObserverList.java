/*
 * Fans each decision timer callback out to every registered observer in the order they were added.
 * It also serves as the registrar through which observers join.
 */
package app.seatview;

import java.util.ArrayList;
import java.util.List;

import app.table.ActivityDecisionTime;

public class DecisionTimerObserverList implements DecisionTimerObserver, DecisionTimerRegistrar {

	/**
	 * A raw list that holds only DecisionTimerObserver instances, since addListener is its only
	 * way in; the loops cast it on iteration.
	 */
	List listeners;

	public DecisionTimerObserverList() {
		this.listeners = new ArrayList();
	}

	@Override
	public void addListener(DecisionTimerObserver listener) {
		listeners.add(listener);
	}

	/**
	 * After clearing, a later timer start notifies no one until observers register again.
	 */
	public void clearListeners() {
		listeners.clear();
	}

	@Override
	public void onTimerStart(ActivityDecisionTime decisionTime) {
		for (DecisionTimerObserver listener : (List<DecisionTimerObserver>) listeners) {
			listener.onTimerStart(decisionTime);
		}
	}

	@Override
	public void onTimerProgress(float progress) {
		for (DecisionTimerObserver listener : (List<DecisionTimerObserver>) listeners) {
			listener.onTimerProgress(progress);
		}
	}
}
