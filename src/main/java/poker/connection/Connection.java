package poker.connection;

/**
 * The connection to one table or partition, driven by the events of its server session.
 */
public interface Connection {
    void onConnectionEstablished();

    void onConnectionDisposed();

    void onConnectionLost();

    void onRetryLimitReached();

    void onTourInfoReceived();

    void onConnectRequest();
}
