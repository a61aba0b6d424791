/*
 * Turns each game-join notice into a GameCreatedIndication carrying the key, session id and game
 * type, and publishes it on the message bus.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.job.GameType;
import app.job.SessionId;
import messaging.MessageBus;
import elvania.GameCreatedIndication;
import dalrino.GameJoinListener;

public class SessionEventPublisher implements GameJoinListener
{
	private final MessageBus publisher;

	public SessionEventPublisher(MessageBus publisher)
	{
		this.publisher = publisher;
	}

	public void onGameJoined(GameSessionKey gameSessionKey, SessionId sessionId, GameType gameType)
	{
		publisher.publish(new GameCreatedIndication(gameSessionKey, sessionId, gameType));
	}
}
