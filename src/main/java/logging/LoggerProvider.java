package logging;

/**
 * Provider of logging instances. A provider could be using other logging frameworks as log4j or java logging
 * in order to create a instance of {@code Logger2}.
 */
public interface LoggerProvider {
    /**
     * Returns a instance of a {@code Logger2} for given class.
     *
     * @param clazz the class for which to get logger.
     * @return the new logger.
     */
    Logger2 getLogger(Class clazz);
}
