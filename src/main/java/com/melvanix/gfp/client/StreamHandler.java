package com.melvanix.gfp.client;

import java.io.InputStream;

/**
 * onOpen passes the peer and the stream; later onData calls pass the stream again.
 */
public interface StreamHandler {
	/**
	 * Stream has been created and is about to provide data
	 */
	void onOpen(final Node peer, final InputStream inputStream);

	/**
	 * On data received in provided stream
	 */
	void onData(final InputStream inputStream);

	/**
	 * On peer close event.
	 */
	void onClose(final Node peer);

	/**
	 * On stream has been closed
	 */
	void onEnd();	
	
}
