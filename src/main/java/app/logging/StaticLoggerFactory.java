/*
 * Returns a single Logger2 to every requesting class, ignoring the class argument.
 */
package app.logging;

import logging.Logger2;
import logging.LoggerProvider;

public class StaticLoggerFactory implements LoggerProvider {
    /**
     * The field is static, so each construction replaces the logger for all instances, and every
     * instance returns the one given last.
     */
    private static Logger2 logger;

    public StaticLoggerFactory(Logger2 logger) {
        this.logger = logger;
    }

    public Logger2 getLogger(Class source) {
        return logger;
    }
}
