/*
 * Callback told when the throttled executor turns a task away, with the limit in force.
 */
package concurrent.throttle;

public interface ThrottleListener {
	void onRejected(int maxConcurrent, Runnable task);
}
