package app.text;

import app.job.GameType;
import app.job.SessionId;
import messaging.Message2;

public class TimedMessage extends Message2 {
	private SessionId player;
	private boolean flag;
	private long timestamp;
	private long timeout;
	private GameType source;

	public TimedMessage(SessionId player, long timestamp, GameType source) {
		// The short form leaves flag false and timeout at -1.
		this(player, false, timestamp, -1, source);
	}

	/**
	 * The boolean b is stored as flag and read back through isFlag.
	 */
	public TimedMessage(SessionId player, boolean b, long timestamp,
			long timeout, GameType source) {
		this.player = player;
		this.flag = b;
		this.timestamp = timestamp;
		this.timeout = timeout;
		this.source = source;
	}

	public SessionId getPlayer() {
		return player;
	}

	public boolean isFlag() {
		return flag;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getTimeout() {
		return timeout;
	}

	public GameType getSource() {
		return source;
	}
}
