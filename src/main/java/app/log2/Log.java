/*
 * Static logging facade that sends every message to INSTANCE, a NullLog that discards it;
 * logException formats the exception and its stack trace into one message.
 */
package app.log2;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Log {
	private static Log INSTANCE = new NullLog();

	public static void log(Object message) {
		INSTANCE.write(message);
	}

	public static void logException(Exception exception) {
		StringWriter writer = new StringWriter();
		exception.printStackTrace(new PrintWriter(writer));
		INSTANCE.write(exception.toString() + "\n" + writer.toString());
	}

	public static void logNewLine() {
		INSTANCE.write(null);
	}

	abstract void write(Object message);
}
