/*
 * Callback interface for a game connection: one method receives a ByteMessageListener once
 * connected, and the others report errors, data, messages, shutdown and teardown.
 */
package app.listener2;

import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.listener.ConnectionMessage;

public interface GameListener {
    void onConnectionEstablished(ByteMessageListener serverListener);
    void onError(ClientErrorCode errorCode);
    void onPlayerRemoved();
    void onData(byte[] data);
    void onMessage(ConnectionMessage message);
    void onShutdown(ShutdownReason reason);
    void onDisconnected();
    void onDisposed();
}
