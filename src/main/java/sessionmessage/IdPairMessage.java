/*
 * Message2 holding two long ids, first and second, set at construction.
 */
package sessionmessage;

import messaging.Message2;

public class IdPairMessage extends Message2 {
	private long first;
	private long second;

	public IdPairMessage(long first, long second) {
		super();
		this.first = first;
		this.second = second;
	}
}
