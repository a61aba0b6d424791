/*
 * Fans each message out to its sinks in the order they were added; with none added a message goes
 * nowhere, and a sink added twice receives it twice.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CompositeAppender implements LogSink {
	private List appenders;

	public CompositeAppender() {
		appenders = new ArrayList();
	}

	public void add(LogSink appender) {
		appenders.add(appender);
	}

	/**
	 * A sink that throws stops delivery to the sinks after it.
	 */
	public void append(String message) {
		Iterator i = appenders.iterator();
		while (i.hasNext())
			((LogSink) i.next()).append(message);
	}
}
