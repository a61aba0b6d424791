package com.melvanix.gfp.client;

import java.util.Collection;
import java.util.Map;

/**
 * A session opens through connect, connectWithToken or reconnect, each taking its own listener.
 * Results of sendRequest and sendRequestWithData go to the given ResponseHandler. getChannel looks
 * up by StringKey, which compares by string value.
 */
public interface GfpClient {

	/**
	 * reconnect to server with specified token with specified idleTimeout
	 */
	void reconnect(final String token, final String uid, final String jurisdiction, final int idleTimeout, Map params, final GfpClientListener listener);

    /**
     * connect to server with specified uid, checksum and idleTimeout
     */
    void connect(final String uid, final String checksum, final String jurisdiction, final int idleTimeout, Map params, final GfpClientListener listener);

    /**
     * connect to server with specified token, credentials and idleTimeout
     */
    void connectWithToken(final String token, final String uid, final String extUid, final String jurisdiction, final int idleTimeout, Map params, final GfpClientListener listener);
    
    /**
     * send request to server
     */    
    void sendRequest(final int gfpMessageId, final String requestUri, final String requestMethod, final Map requestHeaders, final ResponseHandler responseHandler);

    /**
     * send request with data to server
     */
    void sendRequestWithData(final int gfpMessageId, final String requestUri, final String requestMethod, final Map requestHeaders, final byte[] data, final ResponseHandler responseHandler);
    
    /**
	 * Disconnects the client with the specified reason.
	 */
	void disconnect(final DisconnectReason disconnectReason);

	/**
	 * Gets the channel handler.
	 */
	ChannelHandler getChannel(final StringKey roomId);

	/**
	 * Adds the supported service protocols.
	 */
	void addProtocols(final Collection protocols);




}
