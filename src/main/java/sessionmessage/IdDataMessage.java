/*
 * Message2 carrying a long id and a GameType, exposed through getId and getData and fixed after
 * construction.
 */
package sessionmessage;

import app.job.GameType;
import messaging.Message2;

public class IdDataMessage extends Message2 {
	private long id;
	private GameType data;

	public IdDataMessage(long id, GameType data) {
		this.id = id;
		this.data = data;
	}

	public long getId() {
		return id;
	}

	public GameType getData() {
		return data;
	}
}
