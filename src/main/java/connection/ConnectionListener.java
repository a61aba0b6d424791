package connection;

import com.melvanix.gfp.client.ErrorCode;
import java.io.IOException;

/**
 * Internal callback class used by connection objects to communicate with a manager.
 */
interface ConnectionListener {
    /**
     * onConnected and onConnectFailed come from the connecting thread. onData comes from the read
     * thread.
     */
    void onConnected(Connection connection);

    void onConnectFailed(IOException exception);

    void onConnectionLost();

    void onConnectionClosed(ErrorCode reason);

    void onData(byte[] data);
}
