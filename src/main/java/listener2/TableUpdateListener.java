package listener2;

import app.game.model.GameStrategy;

/**
 * Told of the lobby row (game) that was chosen or changed.
 */
public interface TableUpdateListener {
    void onUpdate(GameStrategy game);
}
