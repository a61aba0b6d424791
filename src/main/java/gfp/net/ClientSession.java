package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.Map;

/**
 * Defines the capabilities a connected GFP session may offer to the client.
 *
 * @see DisconnectedClientSession
 */
interface ClientSession {
    /**
     * State-dependent half of a connection. login, loginWithCredentials and reconnect reach
     * sendGetRequest, sendServiceRequest and sendNotification respectively. Decoded server events
     * are forwarded here as well.
     */
    public void onConnectFailed(ErrorCode errorCode);

    public void onPong(long timestamp);

    public void onConnect(int playerId, String nick, long timestamp,
                               Map params);

    public void onDisconnect(ErrorCode errorCode);

    // Login related stuff
    /**
     * Indicates to the server that the client is willing to connect
     * with the provided parameters.
     *
     * @param cachedSequence The hugin key for session caching.
     * @param protocol The GFP protocol version to request.
     * @param payload Connection parameters, for transparent client use.
     * @param clientListener The listener that will receive connection events.
    */
    public void sendGetRequest(String cachedSequence, int protocol,
                               Map payload, GfpClientListener clientListener);

    /**
     * Indicates to the server that the client is willing to connect
     * with the provided parameters.
     *
     * @param appName The hugin key for session caching.
     * @param cachedSequence Credentials for the login method.
     * @param sessionToken The confirmation code for the login method.
     * @param protocol The GFP protocol version to request.
     * @param payload Connection parameters, for transparent client use.
     * @param clientListener The listener that will receive connection events.
     */
    public void sendServiceRequest(String appName, String cachedSequence,
                                   String sessionToken, int protocol,
                                   Map payload, GfpClientListener clientListener);

    /**
     * Indicates to the server that the client is willing to connect
     * with the provided parameters.
     *
     * @param connectToken The hugin key for session caching.
     * @param protocol The GFP protocol version to request.
     * @param payload Connection parameters, for transparent client use.
     * @param clientListener The listener that will receive connection events.
     */
    public void sendNotification(String connectToken, int protocol,
                                 Map payload, GfpClientListener clientListener);

    /**
     * isConnected gates outgoing messages, pings and posted tasks. isReady gates whether inbound
     * bytes reach the framer.
     */
    public boolean isConnected();
    public boolean isReady();
    /**
     * stopSessionEvents is driven by the transport's onFailed, and startSessionEvents by onClosed.
     */
    public void stopSessionEvents();
    public void startSessionEvents();
}
