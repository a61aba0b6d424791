package game.session;

import app.job.GameType;
import app.model.ServerCallback;
import app.session.Callback2;
import app.session.GameProxy;
import app.session.ProxyListener;
import app.text.TimedMessage;
import messaging.Messenger;

/**
 * A GameProxy that sends a {@link TimedMessage} once connected.
 */
public class TimedGameProxy extends GameProxy {

	private final long durationMs;

	public TimedGameProxy(long id, ServerCallback parent, long durationMs, GameType game, Messenger sink, Messenger clock, ProxyListener parentListener, Callback2 callback2) {
		super(id, parent, game, sink, clock, parentListener, callback2);
		this.durationMs = durationMs;
	}

	@Override
	protected void onConnected() {
		// The game id is read from getSessionId() and sent with the message; durationMs is passed
		// as given, with no check for zero or negative values.
		sendToServer(new TimedMessage(getSessionId(), true, getSessionId().getNumericId(), durationMs, gameInfo));
	}
}
