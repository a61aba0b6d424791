/*
 * Hands a protocol batch to the protocol client's addProtocols when the executor runs it.
 */
package app.client;

import java.util.Collection;

class BatchSendTask implements Runnable { 
	final GfpClient owner;
	final Collection batch;
	BatchSendTask(final GfpClient _owner, final Collection _batch) {
		owner = _owner;
		batch = _batch;
	}
	public void run() {
		owner.client.addProtocols(batch);
	}
}
