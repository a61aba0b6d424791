/*
 * A task that sets the lobby selection to one game mode and, unlike ApplyStateTask, leaves the
 * sub-view untouched.
 */
package tabs;

import app.lobby4.GameMode;
import app.table.LobbySelection;

public class SelectStateTask implements Runnable {
    private final LobbySelection selection;
    private final GameMode mode;

    public SelectStateTask(LobbySelection selection, GameMode mode) {
        this.selection = selection;
        this.mode = mode;
    }

    @Override
    public void run() {
        selection.setLobby(mode);
    }
}
