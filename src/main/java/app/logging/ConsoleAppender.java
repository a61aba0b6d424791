/*
 * Prints each message as one line on the PrintStream held in out, which defaults to System.out.
 */
package app.logging;

import java.io.PrintStream;

/**
 * Log messages to the console
 */
public class ConsoleAppender implements LogSink {
	/**
	 * Captured when the appender is built, so a later System.setOut, such as the redirect in
	 * LogConfigurer, does not change where this appender prints.
	 */
	private PrintStream out;

	public ConsoleAppender() {
		setOut(System.out);
	}

	void setOut(PrintStream out) {
		this.out = out;
	}

	public void append(String message) {
		out.println(message);
	}
}
