/*
 * First-phase buffer: forwards only state indications, and after the flushing
 * StateCompleteIndication it makes the proxy switch to FilteredBuffer.
 */
package app.session;

import messaging.MessageEnvelope;

public class ResettingBuffer extends MessageBuffer {

	public ResettingBuffer(PartitionProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void enqueue(MessageEnvelope envelope) {
		super.enqueue(envelope);
		// Checked after super.enqueue, so the pending batch has already been flushed when the
		// proxy switches buffers.
		if (isFlushTrigger(envelope.getMessage())) {
			proxy.resetBuffer();
		}
	}

}
