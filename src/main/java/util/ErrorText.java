package util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The text of a throwable for the log: its stack trace, causes included.
 */
public class ErrorText {
	private final Throwable throwable;

	public ErrorText(Throwable throwable) {
		this.throwable = throwable;
	}

	@Override
	public String toString() {
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
