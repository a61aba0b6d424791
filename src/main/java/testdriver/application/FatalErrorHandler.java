/*
 * Treats any uncaught exception as fatal. It prints the message, the thread name and the stack
 * trace to standard error, shows the error and its trace in a modal dialog, and then ends the
 * process with exit status 1.
 */
package testdriver.application;

import util.ErrorText;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

final class FatalErrorHandler implements Thread.UncaughtExceptionHandler
{
	@Override
	public void uncaughtException(Thread t, Throwable e)
	{
		System.err.println("Pre setup exception: " + e.getMessage() + "\n" + "on thread: " + t.getName());
		e.printStackTrace();

		JOptionPane.showMessageDialog(null, new JTextArea("Fatal error. The application will shut down. " +
			"Error: " +
			e.toString() + " trace: \n" + new ErrorText(e)));

		System.exit(1);
	}
}
