package protocol;

import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClientListener;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.ResponseHandler;
import com.melvanix.gfp.client.StreamHandler;
import com.melvanix.gfp.client.StringKey;
import java.util.Collection;
import java.util.Map;

/**
 * Interface definition of the ProtocolClient also referred to as the GfpClient.
 * The protocol client handles the communication to a gfp proxy.
 * 
 * Notifications on messages is sent to the handlers set when the request is
 * made. For connect messages and disconnects this is done via the handler
 * set using {@link #login(String, int, Map, GfpClientListener)} and
 * {@link #reconnect(String, int, Map, GfpClientListener)} methods. For other
 * messages the {@link ResponseHandler} and {@link StreamHandler} instances
 * are used.
 */
public interface ProtocolClient {

    /**
     * Sends a connect request for a regular session as result of a user login
     * via the GfpClientListener listener.
     * 
     * @param host
     *            The host.
     * @param port
     *            The host port.
     * @param params
     *            The connect parameters.
     * @param listener the client listener used for result of connect.
     */
    void login(String host, int port, Map params, GfpClientListener listener);
    
    /**
     * Sends a connect request for a regular session as result of a user login
     * via the GfpClientListener listener. Credentials given as a set defined by
     * the provided realm and service version.
     * 
     * @param username
     *            The username.
     * @param password
     *            The password.
     * @param realm
     *            The realm for the username and password.
     * @param version
     *            Version of the service defining the username password.
     * @param params
     *            The connect parameters.
     * @param listener the client listener used for result of connect.
     */
    void loginWithCredentials(String username, String password, String realm, int version, Map params, GfpClientListener listener);

    /**
     * Sends a connect request for a session using a reconnect token.
     * 
     * @param token
     *            The reconnect token.
     * @param port
     *            The host port.
     * @param params
     *            The connect parameters.
     * @param listener the client listener used for result of connect.
     */
    void reconnect(String token, int port, Map params, GfpClientListener listener);
    
    /**
     * Sends an HTTP GET to a service.
     *
     * @param requestId the id handed back to the response handler.
     * @param headers the request headers.
     * @param serviceName name of the service to send to.
     * @param uri the request uri.
     * @param responseHandler the response handler to receive response from service on
     * <code>httpGet</code> messages.
     */
    void httpGet(int requestId, String serviceName, String uri, Map headers, ResponseHandler responseHandler);
        
    /**
     * Sends an HTTP POST with a payload to a service.
     * @param requestId the id handed back to the response handler.
     * @param headers the request headers.
     * @param serviceName name of the service to send to.
     * @param uri the request uri.
     * @param payload the payload to send as the request body.
     * @param responseHandler the response handler to receive response from service on
     * <code>httpPost</code> messages.
     */
    void httpPost(int requestId, String serviceName, String uri, Map headers, byte[] payload, ResponseHandler responseHandler);

    /**
     * Sends a message to the specified recipient using the
     * identifier provided.
     * 
     * @param id
     *            The endpoint identifier.
     * @param message
     *            The message to send.
     */
    void send(StringKey id, byte[] message);
    
    /**
     * Sends a message to the specified recipient using the
     * identifier provided, addressed to one node.
     * 
     * @param id
     *            The endpoint identifier.
     * @param node the node to send to.
     * @param message
     *            The message to send.
     */
    void sendToNode(StringKey id, Node node, byte[] message);

    /**
     * Sends a disconnect message and closes the connection.
     * 
     * @param reason
     *            The reason sent with the disconnect message.
     */
    void disconnect(DisconnectReason reason);

    /**
     * Adds a stream subscription for incoming frames based on an
     * endpoint identifier.
     * 
     * @param id
     *            The connection's unique identifier.
     * @param handler
     *            The message event handler.
     */
    void subscribe(StringKey id, StreamHandler handler);

    /**
     * Sets a list of protocol add-on classes to load.
     * 
     * @param protocols
     *            A collection of protocol classes.
     */
    void addProtocols(Collection protocols);

}
