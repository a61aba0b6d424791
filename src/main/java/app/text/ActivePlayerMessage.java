package app.text;

import app.job.SessionId;
import messaging.Message2;

/**
 * Separate class from SeatedPlayerMessage despite the identical field, so its type alone
 * distinguishes it.
 */
public class ActivePlayerMessage extends Message2 {
    private SessionId player;

    public ActivePlayerMessage(SessionId player) {
        this.player = player;
    }

    public SessionId getPlayer() {
        return player;
    }
}
