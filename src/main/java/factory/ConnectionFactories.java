package factory;

import connection.ConnectionManager;

/**
 * Factory for creating a connection factory instance.
 */
public class ConnectionFactories {
    /**
     * Returns a instance of a class implementing {@code ConnectionFactory}.
     *
     * @return the connection factory instance.
     */
    public static app.connection.ConnectionFactory create() {
        // Each call returns a new ConnectionManager, so managers never share registered
        // connections.
        return new ConnectionManager();
    }
}
