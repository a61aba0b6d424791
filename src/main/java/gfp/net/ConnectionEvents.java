/*
 * Receives the messages ServerMessageParser decodes from each frame, since PacketFramer passes its
 * listener into every handlePacket call. GfpConnection implements it, and turns the raw int error
 * codes into ErrorCode values.
 */
package gfp.net;

import java.io.InputStream;
import java.util.Map;

/**
 * Callbacks for the messages decoded from the GFP server.
 */
interface ConnectionEvents {
    public void onPong(long timestamp);
    public void dispatchNodeMessage(int serviceKey, InputStream payload);
    public void onConnectFailed(int errorCode);
    public void onConnect(int playerId, String nick, long timestamp,
                               Map params);
    public void onHttpResponse(int requestId, int statusCode,
                               String message, Map headers,
                               byte[] payload);
    public void onDisconnected(int errorCode);
    /**
     * Binds mappingKey to a host and node, and dispatchNodeMessage later looks up its serviceKey
     * in that table.
     */
    public void mapNode(String host, int port, int mappingKey);
    public void stopService(String serviceName);
    public void nodeUnreachable(String serviceName, int port);
    public void dispatchServiceMessage(String serviceName,
                                       InputStream payload);
}
