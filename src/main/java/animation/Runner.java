/*
 * Declares scheduling a task at an int time, plus start, stop and completion checks.
 */
package animation;

public interface Runner {

	void scheduleAt(int time, Runnable task);

	boolean isDone();

	void start();

	void stop();
}
