/*
 * Runs each submitted task later on the Swing event thread; execute returns before the task runs.
 */
package app.wiring;

import javax.swing.SwingUtilities;
import proxy2.TaskExecutor;

public class EdtRunnerLauncher implements TaskExecutor {
	@Override
	public void execute(final Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}
}
