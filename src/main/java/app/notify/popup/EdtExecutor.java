/*
 * Executor that defers each submitted task to the Swing event dispatch thread.
 */
package app.notify.popup;

import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

// Uses SwingUtilities.invokeLater
class EdtExecutor implements Executor {

	@Override
	public void execute(Runnable command) {
		SwingUtilities.invokeLater(command);
	}

}
