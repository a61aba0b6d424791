package factories;

import app.game.model.GameStrategy;
import app.lobby2.PropertySet;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import resources.StrategyResources;
import tabledata.TournamentData;

/**
 * Builds the lobby rows of one lobby from the lobby's nodes.
 */
public class StrategyFactory {
    private final StrategyResources resources;
    private final LobbyId lobby;

    public StrategyFactory(StrategyResources resources, LobbyId lobby) {
        this.resources = resources;
        this.lobby = lobby;
    }

    /**
     * The row of a node: keyed by the node's id, its fields read by the lobby's field map. The
     * subscription is set afterwards (GameStrategy.filterBy).
     */
    public GameStrategy create(PropertySet node) {
        TournamentData data = new TournamentData();
        resources.getHandler(lobby).handle(lobby, node, data);
        return new GameStrategy(new RowKey(node.getLobby().getValue()), null, data);
    }
}
