package logging;

/**
 * Logging interface, using methods for different debug levels including possibility to provide optional
 * objects and exception.
 */
public interface Logger2 {
    /**
     * Logs a message with debug level 'debug'.
     *
     * @param message the object to log.
     */
    void debug(Object message);

    /**
     * Logs a message with debug level 'debug' and including an exception.
     *
     * @param message   the object to log.
     * @param throwable the exception.
     */
    void debug(Object message, Throwable throwable);

    /**
     * Logs a message with debug level 'warn'.
     *
     * @param message the object to log.
     */
    void warn(Object message);

    /**
     * Logs a message with debug level 'warn' and including an exception.
     *
     * @param message   the object to log.
     * @param throwable the exception.
     */
    void warn(Object message, Throwable throwable);

    /**
     * Logs a message with debug level 'error'.
     *
     * @param message the object to log.
     */
    void error(Object message);

    /**
     * Logs a message with debug level 'error' and including an exception.
     *
     * @param message   the object to log.
     * @param throwable the exception.
     */
    void error(Object message, Throwable throwable);

    /**
     * Returns true if debug messages should be logged using this logger.
     *
     * @return true if debug messages should be logged.
     */
    boolean isDebugEnabled();
}
