/*
 * Runs an action, either at once or after some preparatory work completes.
 */
package app.login3;

public interface TaskRunner {
	void execute(Runnable action);
}
