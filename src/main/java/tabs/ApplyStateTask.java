/*
 * A task that switches the lobby selection to a game mode and then to a game type sub-view, in
 * that order.
 */
package tabs;

import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.table.LobbySelection;

public class ApplyStateTask implements Runnable {
    private final LobbySelection selection;
    private final GameMode mode;
    private final GameType gameType;

    public ApplyStateTask(LobbySelection selection, GameMode group, GameType type) {
        // These asserts run only when assertions are enabled; otherwise null arguments pass
        // through to run.
        assert group != null;
        assert type != null;
        assert selection != null;
        this.selection = selection;
        this.mode = group;
        this.gameType = type;
    }

    @Override
    public void run() {
        selection.setLobby(mode);
        selection.setSubView(gameType);
    }
}
