/*
 * Lets callers register an observer for decision timer events.
 */
package app.seatview;

public interface DecisionTimerRegistrar {

	void addListener(DecisionTimerObserver listener);
}
