/*
 * Hands out the one Logger2 given at construction to every requesting class; the class argument is
 * ignored.
 */
package app.logging;

import app.log.Logger2;

public class FixedLoggerFactory implements app.log.LoggerFactory {

    private Logger2 logger;

    public FixedLoggerFactory(Logger2 logger) {
        this.logger = logger;
    }

    public Logger2 getLogger(Class source) {
        return logger;
    }
}
