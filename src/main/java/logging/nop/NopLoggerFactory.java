/*
 * Hands out a new NopLogger for any requested type.
 */
package logging.nop;

import app.log.Logger2;
import app.log.LoggerFactory;

public class NopLoggerFactory implements LoggerFactory {

	public Logger2 getLogger(Class type) {
		return new NopLogger();
	}

}
