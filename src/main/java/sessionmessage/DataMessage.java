/*
 * Message2 wrapping one BinaryRecord, stored at construction and read through getData.
 */
package sessionmessage;

import protocol.BinaryRecord;
import messaging.Message2;

public class DataMessage extends Message2 {
	private BinaryRecord data;

	public DataMessage(BinaryRecord data) {
		this.data = data;
	}

	public BinaryRecord getData() {
		return data;
	}
}
