package gfp.net;

import app.connection.Connection;
import app.connection.ConnectionManager;
import app.delayed.api.Receiver;
import app.delayed.api.ScheduledToken;
import app.delayed.api.DelayedScheduler;
import app.executor.SerialExecutor;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import com.melvanix.gfp.client.ResponseHandler;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StringKey;
import com.melvanix.gfp.client.StreamHandler;
import com.melvanix.gfp.client.ServiceVersion;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;
import protocol.ProtocolClient;

/**
 * We set up a connection and drive all lifecycle
 * and state changes from this class.
 */
public final class GfpConnection
        implements Connection, ProtocolClient, ConnectionEvents,
                   Receiver {

    private final Logger2 log = LoggerFactory.getLogger(GfpConnection.class);

    /** {@link ConnectionManager} implementation.<br> */
    final ConnectionManager transport;

    /**
     * The executor running the ping and connection error tasks.
     */
    private final SerialExecutor executor;

    /** The host address of the GFP server to connect to. */
    final String host;

    /** The port number of the GFP server to connect to. */
    final int port;

    /** Framer for the client */
    private final PacketFramer framer;

    /** HeartBeat DelayedScheduler. */
    private final DelayedScheduler timer;

    /**
     * Milliseconds between round trip pings, at least 8000. If set to 0,
     * no round trip ping is performed.
     */
    private final long idleTimeout;

    /** Pending http server requests */
    private final Map pendingRequests;

    /**
     * Session state dependent delegate.
     */
    private final ClientSession session;

    /** Mapping of node services to the mapping key */
    final Map nodeMappings;

    /** Handlers for services */
    final Map serviceHandlers;

    /** Supported protocols by name */
    final Map protocolHandlers;

    /** Whether or not to ping the server for round trip notification */
    private final boolean keepAliveEnabled;

    /**
     * Counter for sequential next request id.
     */
    private int nextRequestId;

    /** Time at which ping message was sent to the GFP server */
    private long lastPingTime;

    /** Pinger */
    private ScheduledToken pingHandle;

    /** Time at which message was last _READ_ from the GFP connection. */
    private long lastReceivedTime;

    /** Time at which message was last _WRITTEN_ to the GFP connection */
    private long lastSentTime;

    /**
     * Creates the connection object
     * @param transport The connection manger for sending packages
     * @param serverAddress The address to connect to
     * @param executor The executor for callbacks
     * @param timer The scheduler
     * @param idleTimeout The idle time before scheduling an ping
     */
    public GfpConnection(ConnectionManager transport,
                         InetSocketAddress serverAddress,
                         SerialExecutor executor,
                         DelayedScheduler timer,
                         long idleTimeout) {
        // The keep-alive flag is taken from the raw value before clamping. Zero or a negative
        // value disables round-trip pings. Any positive value below 8000, such as 3000, is raised
        // to 8000. Idle pings and the receive timeout run either way.
        this.transport = transport;
        this.executor = executor;
        this.timer = timer;
        this.keepAliveEnabled = idleTimeout > 0;
        this.idleTimeout = idleTimeout < 8000L ?
                           8000L : idleTimeout;
        pingHandle = null;
        pendingRequests = new HashMap();
        // The host as configured is what ConnectionDelegate.connect() later opens, so the TLS
        // handshake checks the server's certificate against that name.
        host = serverAddress.getHostString();
        port = serverAddress.getPort();
        framer = new PacketFramer(this);
        ConnectionDelegate sessionDelegate =
            new ConnectionDelegate(this);
        // The disconnected state is installed before the delegate becomes the session, so no
        // ClientSession call ever reaches a null state.
        sessionDelegate.setDelegate(new DisconnectedState(sessionDelegate));
        this.session = sessionDelegate;
        nodeMappings = new HashMap();
        serviceHandlers = new HashMap();
        protocolHandlers = new HashMap();
        nextRequestId = 0;
    }

    public void login(String huginKey, int protocolVersion,
                      Map connectionData,
                      GfpClientListener clientListener) {
        // All three login variants only forward to the current session state, which decides what,
        // if anything, is sent.
        session.login(huginKey, protocolVersion, connectionData,
                               clientListener);
    }

    public void loginWithCredentials(String huginKey, String credentials,
                                     String token, int protocolVersion,
                                     Map connectionData,
                                     GfpClientListener clientListener) {
        session.loginWithCredentials(huginKey, credentials, token,
                                   protocolVersion, connectionData,
                                   clientListener);
    }

    public void reconnect(String huginKey, int protocolVersion,
                          Map connectionData,
                          GfpClientListener clientListener) {
        session.reconnect(huginKey, protocolVersion, connectionData,
                                 clientListener);
    }

    public void httpGet(int requestId, String serviceName, String uri,
                        Map headers, ResponseHandler callback) {
        // Internal ids come from this connection's counter and are what goes on the wire. The
        // caller's requestId is kept in PendingRequest and handed back with the response.
        if (session.isConnected()) {
            Integer internalRequestId = nextRequestId();
            pendingRequests.put(internalRequestId,
                                new PendingRequest(requestId, callback));
            if (log.isDebugEnabled()) {
                log.debug("HTTP GET to service '" + serviceName + "'");
            }
            byte[] httpRequest =
                MessageEncoder.encodeHttpGet(internalRequestId.intValue(),
                                             serviceName, uri, headers);
            transport.sendData(this, httpRequest);
        } else {
            // While not connected, nothing is stored or sent, and the caller is told at once
            // through onStatus with its own id.
            callback.onStatus(requestId);
        }
    }

    public void httpPost(int requestId, String serviceName,
                                   String uri, Map headers, byte[] payload,
                                   ResponseHandler callback) {
        // Same bookkeeping as httpGet(). A null payload is encoded with no body bytes.
        if (session.isConnected()) {
            Integer internalRequestId = nextRequestId();
            pendingRequests.put(internalRequestId,
                                new PendingRequest(requestId, callback));
            if (log.isDebugEnabled()) {
                log.debug("HTTP POST to service '" + serviceName + "'");
            }
            byte[] httpRequest =
                MessageEncoder.encodeHttpPost(internalRequestId.intValue(),
                                              serviceName, uri, headers, payload);
            transport.sendData(this, httpRequest);
        } else {
            callback.onStatus(requestId);
        }
    }

    public void send(StringKey service, byte[] data) {
        if (session.isConnected()) {
            if (log.isDebugEnabled()) {
                log.debug("Sending message to service " + service + ", size: " + data.length);
            }
            byte[] payload =
                MessageEncoder.encodeMessage(service.getValue(), data);
            transport.sendData(this, payload);
            // Outgoing service traffic counts as activity and postpones the send-idle ping in
            // accept().
            lastSentTime = System.currentTimeMillis();
        } else {
            // Nothing is queued while disconnected. The service's own handler gets onEnd instead,
            // and a service with no subscribed handler is dropped silently.
            StreamHandler handler =
                    (StreamHandler) serviceHandlers.get(service.getValue());
            if (handler != null) {
                handler.onEnd();
            }
        }
    }

    public void sendToNode(StringKey service, Node node,
                            byte[] data) {
        if (session.isConnected()) {
            if (log.isDebugEnabled()) {
                log.debug("Sending message to service " + service
                          + " on " + node + ", size: " + data.length);
            }
            byte[] payload =
                MessageEncoder.encodeNodeMessage(service.getValue(),
                                                    node.getId(), data);
            transport.sendData(this, payload);
            lastSentTime = System.currentTimeMillis();
        } else {
            // As in send(), but the handler is told through onNodeUnreachable with the requested node.
            StreamHandler handler =
                    (StreamHandler) serviceHandlers.get(service.getValue());
            if (handler != null) {
                handler.onNodeUnreachable(node);
            }
        }
    }

    public void addProtocols(Collection protocols) {
        if (log.isDebugEnabled()) {
            log.debug("Adding supported protocols: " + protocols);
        }
        Iterator protocolIterator = protocols.iterator();
        while (protocolIterator.hasNext()) {
            ServiceVersion protocol =
                    (ServiceVersion) protocolIterator.next();
            // Keyed by name, so a protocol with an existing name replaces the earlier entry.
            protocolHandlers.put(protocol.getName(), protocol);
        }
        // If we are already active, send a PROTOCOL control message.
        if (session.isConnected()) {
            // Only the protocols passed to this call are sent, not everything in protocolHandlers.
            // While disconnected they are only stored.
            byte[] data = MessageEncoder.encodeProtocols(protocols);
            transport.sendData(this, data);
            lastSentTime = System.currentTimeMillis();
        }
    }

    public void disconnect(DisconnectReason disconnectReason) {
        // Shut down the pinger first.
        cancelPing();
        // Cancelling before sending keeps a pending tick from posting a ping after the disconnect
        // message.
        byte[] payload =
            MessageEncoder.encodeDisconnect(disconnectReason);
        if (log.isDebugEnabled()) {
            log.debug("Sending disconnect message");
        }
        // The disconnect message is handed to the transport before the close is requested. Node
        // mappings are cleared in between.
        transport.sendData(this, payload);
        nodeMappings.clear();
        transport.closeConnection(this, ErrorCode.LOGOUT);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Connection API
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @see app.connection.Connection#onConnected()
     */
    public void onConnected() {
        // These transport callbacks are forwarded unchanged to whatever session state is current.
        session.onConnected();
    }

    /**
     * @see app.connection.Connection#onData(byte[])
     */
    public void onData(byte[] data) {
        receivePacket(data, 0, data.length);
    }

    /**
     * Receive packet data from GFP server
     *
     * @param data the data received on the channel
     * @param offset The given offset
     * @param count The length of the data.
     */
    public void receivePacket(byte[] data, int offset, int count) {
        // The receive time is refreshed before the readiness check. Inbound bytes therefore keep
        // the receive timeout from firing even when they are discarded.
        lastReceivedTime = System.currentTimeMillis();
        if (session.isReady()) {
            if (log.isDebugEnabled()) {
                log.debug("Packet received, size: " + count);
            }
            try {
                // A framing error is logged, not rethrown. On an invalid length, PacketFramer has
                // already dropped its buffered bytes.
                framer.feed(data, offset, count);
            } catch (IOException ex) {
                log.warn("Failed to dispatch data", ex);
            }
        }
    }

    /**
     * @see app.connection.Connection#onStatus(ErrorCode)
     */
    public void onStatus(ErrorCode errorCode) {
        session.onDisconnect(errorCode);
    }

    /**
     * @see app.connection.Connection#onFailed()
     */
    public void onFailed() {
        session.onConnectionFailed();
    }

    /////////////////////
    //
    // Package API
    //
    /////////////////////

    final void schedulePing() {
        // The null check keeps a second timer chain from starting. accept() keeps this handle
        // current as it reschedules itself.
        if (pingHandle == null) {
            if (log.isDebugEnabled()) {
                log.debug("Scheduling ping");
            }
            pingHandle = timer.schedule(this, 1000);
        }
    }

    final void cancelPing() {
        if (pingHandle != null) {
            try {
                if (log.isDebugEnabled()) {
                    log.debug("Canceling ping");
                }
                timer.cancel(pingHandle);
            } finally {
                // Cleared in finally so that a failing cancel still lets schedulePing start again.
                pingHandle = null;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Receiver
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Handles the ping.
     * This method is called when the DelayedScheduler handle gets
     * scheduled.
     * 
     * @see app.delayed.api.Receiver#accept(Object)
     */
    public void accept(Object o) {
        // Runs every 1000 ms. Suppose no data arrives after time 0. From about 5000 ms a ping is
        // posted on every tick, and on the first tick past 10000 ms a ConnectionErrorTask is
        // posted instead.
        final long now = System.currentTimeMillis();
        if (isReceiveTimedOut(now)) {
            log.warn("No message received for 10000ms. Closing connection.");
            post(new ConnectionErrorTask(this));
        } else if (isIdle(now) || isSendIdle(now)) {
            if (log.isDebugEnabled()) {
                log.debug("No message sent or received. Sending ping.");
            }
            sendPing(now);
        }
        if (isRoundTripDue(now)) {
            if (log.isDebugEnabled()) {
                log.debug("Sending ping message for round trip notification");
            }
            sendPing(now);
        }
        // Rescheduled unconditionally, even after posting a connection error. Only cancelPing
        // stops the chain.
        pingHandle = timer.schedule(this, 1000);
    }

    private void sendPing(long now) {
        // post() drops the task unless the session is connected, yet the send and ping times are
        // still advanced.
        post(new PingTask(this, now));
        lastSentTime = now;
        lastPingTime = now;
    }

    // Determines if a heart beat is sent in order to calculate the server's
    // round trip time.
    private boolean isRoundTripDue(long now) {
        // Uses the clamped idleTimeout. With keep-alive on, a round-trip ping goes out only after
        // more than 8000 ms since the previous ping.
        return keepAliveEnabled && (now - lastPingTime > idleTimeout);
    }

    // Determines if the last message received is too old and the connection is
    // considered dead.
    private boolean isReceiveTimedOut(long now) {
        return (now - lastReceivedTime) > 10000L;
    }

    // Determines if there is too much time since last reception of any data.
    // If so, a ping message is sent.
    private boolean isIdle(long now) {
        return (now - lastReceivedTime) > 5000L;
    }

    // Determines if there is too much time since last transmision of a message.
    // If so, a ping message is sent.
    private boolean isSendIdle(long now) {
        return (now - lastSentTime) > 5000L;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // ConnectionEvents API
    //
    ///////////////////////////////////////////////////////////////////////////

    public void onConnect(int playerId, String nick, long timestamp,
                               Map params) {
        session.onConnect(playerId, nick, timestamp, params);
    }

    /**
     * Server codes 1 to 8 map to ErrorCode values. Any other code is logged and reported as
     * UNKNOWN.
     */
    public void onConnectFailed(int errorCode) {
        ErrorCode error;
        switch (errorCode) {
            case 1:
                error = ErrorCode.AUTHENTICATION_FAILED;
                break;
            case 2:
                error = ErrorCode.USER_BLOCKED;
                break;
            case 3:
                error = ErrorCode.INVALID_CREDENTIALS;
                break;
            case 4:
                error = ErrorCode.INVALID_USER;
                break;
            case 5:
                error = ErrorCode.UNSUPPORTED_PROTOCOL;
                break;
            case 6:
                error = ErrorCode.LIMIT_REACHED;
                break;
            case 7:
                error = ErrorCode.MAINTENANCE;
                break;
            case 8:
                error = ErrorCode.USER_SELF_EXCLUDED;
                break;
            default:
                log.warn("Unknown error code " + errorCode);
                error = ErrorCode.UNKNOWN;
                break;
        }
        if (log.isDebugEnabled()) {
            log.debug("Got connect failed from GFP, reason: " + error);
        }
        session.onConnectFailed(error);
    }

    public void onDisconnected(int errorCode) {
        ErrorCode error;
        // This numbering differs from onConnectFailed: 3 here is MAINTENANCE, there
        // INVALID_CREDENTIALS. Unknown codes become UNKNOWN without a warning.
        switch (errorCode) {
            case 1:
                error = ErrorCode.IDLE_TIMEOUT;
                break;
            case 2:
                error = ErrorCode.KICKED;
                break;
            case 3:
                error = ErrorCode.MAINTENANCE;
                break;
            case 4:
                error = ErrorCode.ALREADY_CONNECTED;
                break;
            case 5:
                error = ErrorCode.UNSUPPORTED_PROTOCOL;
                break;
            case 6:
                error = ErrorCode.SESSION_HIJACKED;
                break;
            default:
                error = ErrorCode.UNKNOWN;
        }
        if (log.isDebugEnabled()) {
            log.debug("Got disconnect from GFP, reason: " + error);
        }
        // The session state is notified before the transport closes the connection.
        session.onDisconnect(error);
        transport.closeConnection(this, error);
    }

    public void mapNode(String host, int port, int mappingKey) {
        if (log.isDebugEnabled()) {
            log.debug("Mapping key " + mappingKey + " to node " + host + ":" + port);
        }
        // A repeated mappingKey replaces the earlier node. disconnect and clearMappings empty the
        // table.
        nodeMappings.put(mappingKey,
                         new ServiceTarget(host, new Node(port)));
    }

    public void stopService(String serviceName) {
        StreamHandler handler =
                (StreamHandler) serviceHandlers.get(serviceName);
        if (handler != null) {
            handler.onEnd();
        }
    }

    public void nodeUnreachable(String serviceName, int port) {
        StreamHandler handler =
                (StreamHandler) serviceHandlers.get(serviceName);
        if (handler != null) {
            handler.onNodeUnreachable(new Node(port));
        }
    }

    public void onPong(long timestamp) {
        // The argument is subtracted from the current time, so it is taken as a send time. A ping
        // stamped 1000 and answered at 1250 gives 250.
        long roundTripTime =
                System.currentTimeMillis() - timestamp;
        if (log.isDebugEnabled()) {
            log.debug("Pong received, round trip: " + roundTripTime);
        }
        session.onPong(roundTripTime);
    }

    public void dispatchNodeMessage(int serviceKey, InputStream payload) {
        ServiceTarget serviceTarget =
                (ServiceTarget) nodeMappings.get(serviceKey);
        // Node messages need a prior mapNode for their key, and unknown keys are logged. A mapped
        // service with no subscribed handler drops the message silently.
        if (serviceTarget == null) {
            log.error("Failed to handle service message. Nothing known " +
                      "about service node mapping " + serviceKey);
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Dispatching server message to service: " + serviceTarget.getName());
            }
            StreamHandler handler =
                    (StreamHandler) serviceHandlers.get(serviceTarget.getName());
            if (handler != null) {
                handler.onNodeMessage(serviceTarget.getTarget(), payload);
            }
        }
    }

    public void dispatchServiceMessage(String serviceName,
                                       InputStream payload) {
        StreamHandler handler =
                (StreamHandler) serviceHandlers.get(serviceName);
        if (handler == null) {
            log.error("Failed to handle service message. Nothing known " +
                      "about service " + serviceName);
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Dispatching service message to service: " +
                          serviceName);
            }
            handler.onData(payload);
        }
    }

    public void onHttpResponse(int requestId, int statusCode,
                               String message, Map headers,
                               byte[] payload) {
        if (log.isDebugEnabled()) {
            log.debug("Http response received, internal request id = " +
                      requestId + ", status '" + message + "'");
        }
        PendingRequest requestContext =
                (PendingRequest) pendingRequests.remove(new Integer(requestId));
        if (requestContext != null) {
            if (log.isDebugEnabled()) {
                log.debug("Internal request id " + requestId +
                          " maps to external request id " + requestContext.getRequestId());
            }
            requestContext.complete(statusCode, message, headers,
                                    payload);
        } else {
            log.warn("No callback found for internal request id " +
                     requestId + " Ignoring http response");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Private API
    //
    ///////////////////////////////////////////////////////////////////////////

    private void post(Runnable runnable) {
        // Tasks are dropped, not queued, while the session is not connected.
        if (session.isConnected()) {
            executor.submit(runnable);
        }
    }

    public void subscribe(StringKey name, StreamHandler handler) {
        // One handler per service name; subscribing again replaces the previous handler.
        serviceHandlers.put(name.getValue(), handler);
    }

    private Integer nextRequestId() {
        // Post-increment, so ids start at 0 and rise by one per request.
        return Integer.valueOf(nextRequestId++);
    }

}
