/*
 * A connection on which send and close do nothing at all.
 */
package app.gc.api;

import app.error2.ByteMessageListener;

public class NoOpConnection implements ByteMessageListener {

	@Override
	public void send(byte[] data) {}

	@Override
	public void close() {}
}
