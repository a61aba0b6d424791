package logging.noop;

import logging.Logger2;
import logging.LoggerProvider;

/**
 * Logger provider returning instances of no operation loggers.
 *
 * @see NoOpLogger
 */
public class NoOpLoggerProvider implements LoggerProvider {
    /**
     * Returns a no operation logger independent of given class.
     *
     * @param clazz the class for which to get logger.
     * @return the new logger.
     */
    public Logger2 getLogger(Class clazz) {
        // Returns a new instance on every call. LoggerFactory caches one per class.
        return new NoOpLogger();
    }
}
