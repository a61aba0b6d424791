package logging;

import java.util.HashMap;
import java.util.Map;
import logging.noop.NoOpLoggerProvider;

/**
 * Factory for creating top level loggers. By default the factory uses a {@link LoggerProvider} configured to
 * return no operation loggers. The behavior of the factory can be modified by changing the {@link LoggerProvider}.
 */
public class LoggerFactory {

    private static LoggerProvider provider = new NoOpLoggerProvider();
    /**
     * Cache of loggers keyed by class, emptied whenever the provider changes.
     */
    private static final Map loggers = new HashMap();

    /**
     * Sets the {@link LoggerProvider} to use for creating loggers. If the provider is {@code null} the provider
     * instance is not changed.
     * <p/>
     * Note that when changing the provider, all loggers in service is removed and new loggers are created from
     * the new logger provider instance.
     *
     * @param loggerProvider the logger provider instance.
     */
    public static synchronized void setProvider(LoggerProvider loggerProvider) {
        if (loggerProvider != null) {
            // Loggers already held in fields, such as those in this code, keep using the previous
            // provider's instances.
            loggers.clear();
            provider = loggerProvider;
        }
    }

    /**
     * Returns (or creates) a instance of a {@link Logger2} for given class.
     *
     * @param clazz the class for which to get logger.
     * @return the logger to use for operations in given class.
     */
    public static synchronized Logger2 getLogger(Class clazz) {
        // Synchronized, so concurrent calls still get one logger per class for each provider.
        Logger2 logger = (Logger2) loggers.get(clazz);
        if (logger == null) {
            logger = provider.getLogger(clazz);
            loggers.put(clazz, logger);
        }
        return logger;
    }
}
