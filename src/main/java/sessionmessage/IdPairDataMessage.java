/*
 * Message2 holding two long ids and a GameType, all set once in the constructor; the two ids keep
 * the order given, first then second.
 */
package sessionmessage;

import app.job.GameType;
import messaging.Message2;

public class IdPairDataMessage extends Message2 {
	private long first;
	private long second;
	private GameType data;

	public IdPairDataMessage(long first, long second, GameType data) {
		super();
		this.first = first;
		this.second = second;
		this.data = data;
	}

	public long getFirst() {
		return first;
	}

	public long getSecond() {
		return second;
	}

	public GameType getData() {
		return data;
	}
}
