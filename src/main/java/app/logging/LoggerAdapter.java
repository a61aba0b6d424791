package app.logging;

import events.EventSink;

/**
 * Maps EventSink calls onto Log: report goes to debug, publish to info, dispatch to warn and broadcast
 * to error.
 */
public class LoggerAdapter implements EventSink {

	private Log logger;

	public LoggerAdapter(Log logger) {
		assert(logger != null);
		this.logger = logger;
	}

	public void report(Object source, String message) {
	    logger.debug(source, message);
	}

	public void publish(Object source, String message) {
		logger.info(source, message);
	}

	public void dispatch(Object source, String message) {
		logger.warn(source, message);
	}

	public void broadcast(Object source, String message) {
		logger.error(source, message);
	}
}
