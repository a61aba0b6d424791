/*
 * Sends one byte array for the owning ServiceClient's service through the protocol client's send.
 */
package app.client;

class SendBytesTask implements Runnable { 
	final ServiceClient owner;
	final byte[] bytes;
	SendBytesTask(final ServiceClient _owner, final byte[] _bytes) {
		owner = _owner;
		bytes = _bytes;
	}
	public void run() {
		owner.client.send(owner.serviceId, bytes);
	}
}
