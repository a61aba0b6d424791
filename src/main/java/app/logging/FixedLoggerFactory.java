package app.logging;

import app.log.Logger;

public class FixedLoggerFactory implements app.log.LoggerFactory {

    private Logger logger;

    public FixedLoggerFactory(Logger logger) {
        this.logger = logger;
    }

    /**
     * Ignores the class and returns the one logger given at construction.
     */
    public Logger getLogger(Class source) {
        return logger;
    }
}
