/*
 * Queued by attachStream; run passes the owner's serviceId and the stored StreamHandler to the
 * protocol client's subscribe.
 */
package app.client;

import com.melvanix.gfp.client.StreamHandler;

class SendNodeMessageTask implements Runnable { 
	final ServiceClient owner;
	final StreamHandler message;
	SendNodeMessageTask(final ServiceClient _owner, final StreamHandler _message) {
		owner = _owner;
		message = _message;
	}
	public void run() {
		owner.client.subscribe(owner.serviceId, message);
	}		
}
