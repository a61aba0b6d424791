/*
 * Buffer that holds state indications until a StateCompleteIndication flushes them, and forwards
 * any other message straight to the proxy's queue.
 */
package app.session;

import messaging.MessageEnvelope;

public class FilteredBuffer extends MessageBuffer {

	public FilteredBuffer(PartitionProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void enqueue(MessageEnvelope envelope) {
		if (isBufferable(envelope.getMessage())) {
			super.enqueue(envelope);
		} else {
			// Non-state messages skip the pending list, so they can overtake state indications
			// that are still waiting for their completion message.
			proxy.dispatchEnvelope(envelope);
		}
	}

}
