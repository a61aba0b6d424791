/*
 * Builds players for StrobeGameManager.startHand. Each call asks the registry for a player with
 * the fixed id and label from PlayerInfo and the given buy-in.
 */
package dalrino;

import app.table.Player;
import app.table.PlayerInfo;
import app.table.TableRegistry;
import credits.Credits;

public class TableCreator {

    private final TableRegistry factory;
    private final PlayerInfo params;

    public TableCreator(TableRegistry factory, PlayerInfo params) {
        this.factory = factory;
        this.params = params;
    }

    public Player createPlayer(Credits buyIn) {
        return factory.createPlayerWithBuyIn(params.getPlayerId(),
                params.getLabel(), buyIn);
    }

}
