package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import java.util.Collection;

/**
 * Allows {@link DisconnectedState}
 * to notify its container of state changes. This should not be used by
 * entities outside the GFP Client implementation.
 */
interface ConnectionCallbacks {
    public Collection getServices();
    public void cancelPing();
    public void clearMappings();
    public Collection getProtocols();
    public void schedulePing();
    /**
     * Sets the delegate which will be used by the hosting {@link GfpConnection} as the
     * current session
     * @param delegate The current session
     */
    void setDelegate(ClientSession delegate);

    /**
     * Closes this connection and then all connections of the transport.
     */
    void notifyDisconnected(ErrorCode reason);

    void sendBytes(byte[] bytes);

    /**
     * Opens the transport to the host and port stored in the connection.
     */
    void connect();
}
