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
     * State-dependent half of a connection. GfpConnection's login, loginWithCredentials and
     * reconnect are forwarded to the methods of the same name. Decoded server events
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
     * @param huginKey The hugin key for session caching.
     * @param protocolVersion The GFP protocol version to request.
     * @param connectionData Connection parameters, for transparent client use.
     * @param clientListener The listener that will receive connection events.
    */
    public void login(String huginKey, int protocolVersion,
                               Map connectionData, GfpClientListener clientListener);

    /**
     * Indicates to the server that the client is willing to connect
     * with the provided parameters.
     *
     * @param huginKey The hugin key for session caching.
     * @param credentials Credentials for the login method.
     * @param authToken The confirmation code for the login method.
     * @param protocolVersion The GFP protocol version to request.
     * @param connectionData Connection parameters, for transparent client use.
     * @param clientListener The listener that will receive connection events.
     */
    public void loginWithCredentials(String huginKey, String credentials,
                                   String authToken, int protocolVersion,
                                   Map connectionData, GfpClientListener clientListener);

    /**
     * Indicates to the server that the client is willing to connect
     * with the provided parameters.
     *
     * @param huginKey The hugin key for session caching.
     * @param protocolVersion The GFP protocol version to request.
     * @param connectionData Connection parameters, for transparent client use.
     * @param clientListener The listener that will receive connection events.
     */
    public void reconnect(String huginKey, int protocolVersion,
                                 Map connectionData, GfpClientListener clientListener);

    /**
     * isConnected gates outgoing messages, pings and posted tasks. isReady gates whether inbound
     * bytes reach the framer.
     */
    public boolean isConnected();
    public boolean isReady();
    /**
     * onConnectionFailed is driven by the transport's onFailed, and onConnected by its onConnected.
     */
    public void onConnectionFailed();
    public void onConnected();
}
