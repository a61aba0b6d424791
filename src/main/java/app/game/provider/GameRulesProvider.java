/*
 * Adapts a LobbyManager. It exposes the manager's table manager as the game rules and builds a
 * game strategy for the sub-view currently selected in the lobby.
 */
package app.game.provider;

import app.lobby4.GameType;

import app.table.GameRules;
import app.table.LobbyManager;

import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;

public class GameRulesProvider {

    private final LobbyManager provider;

    public GameRulesProvider(LobbyManager provider) {
        this.provider = provider;
    }

    public GameRules getSettings() {
        return provider.getTableManager();
    }

    public GameStrategy createGameInfo() {
        GameType gameType = provider.getLobbySelection().getSubView();
        // The row key is looked up for that same game type before the strategy is requested.
        RowKey key = provider.getTableManager().getRowKey(gameType);
        return provider.getTableManager().getStrategy(gameType, key);
    }
}
