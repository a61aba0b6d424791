package logging.noop;

import logging.Logger2;

/**
 * No operation logger class. Methods in this class do not perform any action.
 */
final class NoOpLogger implements Logger2 {
    public void debug(Object message) {
    }

    public void debug(Object message, Throwable throwable) {
    }

    public void warn(Object message) {
    }

    public void warn(Object message, Throwable throwable) {
    }

    public void error(Object message) {
    }

    public void error(Object message, Throwable throwable) {
    }

    /**
     * Returning false lets callers that check isDebugEnabled skip building debug messages.
     */
    public boolean isDebugEnabled() {
        return false;
    }
}
