/*
 * Dispatched by StrobeGameContainer.onConnected with the container key and game id;
 * StrobeRoundListener.onRoundJoined only logs the game id.
 */
package elvania;

import app.game2.GameSessionKey;
import messaging.Message2;

public class RoundJoinedIndication extends Message2 {

    private final GameSessionKey containerId;
    private final long gameId;

    public RoundJoinedIndication(GameSessionKey containerId, long gameId) {
        this.containerId = containerId;
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }

}
