/*
 * Adapts the state machine's string logger onto an event sink, sending ordinary messages to report
 * and warnings to dispatch.
 */
package app.log.bridge;

import events.EventSink;

import statemachine.StringLogger;

public class LoggerAdapter implements StringLogger {

	private EventSink delegate;

	public LoggerAdapter(EventSink delegate) {
		this.delegate = delegate;
	}

	@Override
	public void log(Object source, String message) {
		delegate.report(source, message);
	}

	@Override
	public void logWarning(Object source, String message) {
		delegate.dispatch(source, message);
	}
}
