/*
 * Message2 bundling a SessionId, a flag, a game id, a timeout and a GameType, all fixed at
 * construction.
 */
package app.text;

import app.job.GameType;
import app.job.SessionId;
import messaging.Message2;

public class TimedMessage extends Message2 {
	private SessionId sessionId;
	private boolean flag;
	private long gameId;
	private long timeout;
	private GameType gameType;

	/**
	 * Short form sets the flag to false and the timeout to -1, so getTimeout returns -1 when no
	 * timeout was supplied.
	 */
	public TimedMessage(SessionId sessionId, long gameId, GameType gameType) {
		this(sessionId, false, gameId, -1, gameType);
	}

	/**
	 * Parameter b becomes the flag field; the other values are stored as given.
	 */
	public TimedMessage(SessionId sessionId, boolean b, long gameId,
			long timeout, GameType gameType) {
		this.sessionId = sessionId;
		this.flag = b;
		this.gameId = gameId;
		this.timeout = timeout;
		this.gameType = gameType;
	}

	public SessionId getSessionId() {
		return sessionId;
	}

	public boolean isFlag() {
		return flag;
	}

	public long getGameId() {
		return gameId;
	}

	public long getTimeout() {
		return timeout;
	}

	public GameType getGameType() {
		return gameType;
	}
}
