package app.waitinglist;

import app.game.provider.GameRulesProvider;
import app.lobby4.LobbyView;
import app.lobbyrow.RowKey;
import lobby2.LobbyListener;

/**
 * Passes the sit and go list's row and refresh events to the lobby, then refreshes the
 * waiting-list state so the details follow the selected row.
 */
public class WaitingListDecorator implements LobbyListener {
    private final LobbyView lobby;
    private final WaitingListControl control;
    private final GameRulesProvider rules;

    public WaitingListDecorator(LobbyView lobby, WaitingListControl control, GameRulesProvider rules) {
        this.lobby = lobby;
        this.control = control;
        this.rules = rules;
    }

    @Override
    public void onRowUpdate(RowKey selectedRow) {
        lobby.onRowUpdate(selectedRow);
        control.refresh();
    }

    @Override
    public void onRefresh() {
        lobby.onRefresh();
        control.refresh();
    }
}
