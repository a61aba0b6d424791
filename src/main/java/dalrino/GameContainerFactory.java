/*
 * Builds the game session for a container key; RoundPlayersListener calls it once per listed
 * player.
 */
package dalrino;

import app.session6.GameSession;
import app.game2.GameSessionKey;

public interface GameContainerFactory {

    GameSession createContainer(GameSessionKey containerId);

}
