package ui.sessionlimit;

import app.messages.MessageFormatter;
import app.popup.PopupManager;
import app.table.PlayerInfo;
import concurrent.noop.NoOpRunnable;

import java.awt.Color;

/**
 * The responsible-gaming session limit of the lobby and the tables. No message or setting of this
 * client carries a player's session limit, so there is no limit to enforce: the popup that
 * createPopup would set up is never due, and its cleanup has nothing to release.
 */
public class SessionLimitController {
    public SessionLimitController(PlayerInfo userInfo, MessageFormatter formatter) {
    }

    /**
     * Returns the cleanup to run when the lobby is disposed.
     */
    public Runnable createPopup(PopupManager dialogs, Runnable logout, Color frameColor) {
        return NoOpRunnable.INSTANCE;
    }
}
