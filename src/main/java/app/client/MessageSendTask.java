/*
 * Queued by disconnect; when run, it passes the stored DisconnectReason to the protocol client's
 * disconnect.
 */
package app.client;

import com.melvanix.gfp.client.DisconnectReason;

class MessageSendTask implements Runnable { 
	final GfpClient owner;
	final DisconnectReason message;
	MessageSendTask(final GfpClient _owner, final DisconnectReason _message) {
		owner = _owner;
		message = _message;
	}
	public void run() {
		owner.client.disconnect(message);
	}
}
