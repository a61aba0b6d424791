/*
 * Runs Runtime.exec on a fixed argument vector as a privileged action, so an IOException reaches
 * doPrivileged callers wrapped in PrivilegedActionException.
 */
package app.command;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

final class ExecAction implements PrivilegedExceptionAction {

	private final String[] commandLine;

	ExecAction(String[] commandLine) {

		this.commandLine = commandLine;
	}

	public Object run() throws IOException {
		return Runtime.getRuntime().exec(commandLine);
	}
}
