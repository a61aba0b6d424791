package com.melvanix.gfp.client;

import java.io.InputStream;

/**
 * onNodeMessage passes the node and the message stream; onData passes a service message stream.
 */
public interface StreamHandler {
	/**
	 * A message from the given node has arrived in the stream
	 */
	void onNodeMessage(final Node peer, final InputStream inputStream);

	/**
	 * On data received in provided stream
	 */
	void onData(final InputStream inputStream);

	/**
	 * The given node cannot be reached.
	 */
	void onNodeUnreachable(final Node peer);

	/**
	 * On stream has been closed
	 */
	void onEnd();	
	
}
