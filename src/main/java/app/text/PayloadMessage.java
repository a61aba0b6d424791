/*
 * Message2 carrying one WaitingListId, fixed at construction and returned by getPayload.
 */
package app.text;

import messaging.Message2;
import waitinglist.WaitingListId;

public class PayloadMessage extends Message2 {
	private WaitingListId payload;

	public PayloadMessage(WaitingListId payload) {
		super();
		this.payload = payload;
	}

	public WaitingListId getPayload() {
		return payload;
	}
}
