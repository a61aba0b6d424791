package app.factory;

/**
 * This exception is thrown by the client creation factory, whenever it is unable
 * to instantiate a new client instance.
 */
public class ClientFactoryException extends Exception {
    /**
     * Package-private, so only app.factory can raise it; the original failure is kept as the
     * cause.
     */
    ClientFactoryException(final Throwable ex) {
        super(ex);
    }
}
