/*
 * Logger that drops every message and reports itself disabled, so callers checking isEnabled skip
 * building trace text.
 */
package logging.nop;

import app.log.Logger2;

public class NopLogger implements Logger2 {
	public void debug(Object message) {
	}

	public void trace(Object message) {
	}

	public void info(Object message) {
	}

	public boolean isEnabled() {
		return false;
	}

	public void warn(Object message) {
	}

	public void debug(Object message, Throwable throwable) {
	}

	public void trace(Object message, Throwable throwable) {
	}

	public void info(Object message, Throwable throwable) {
	}
}
