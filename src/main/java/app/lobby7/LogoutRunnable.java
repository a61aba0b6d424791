/*
 * Starts a logout with a given reason: while tables are open it asks the lobby to show its confirm
 * dialog carrying that reason, otherwise it hands the reason straight to the login manager.
 */
package app.lobby7;

import app.lobby4.LobbyView;
import app.login.LoginManager;
import app.login.LogoutReason;

public class LogoutRunnable implements Runnable
{
    private final LoginManager target;
    private final LobbyController lobby;
    private final LobbyView session;
    private final LogoutReason action;
    
    /**
     * Defaults the reason to LOGOUT, as used for the quit key.
     */
    public LogoutRunnable(final LoginManager loginManager, final LobbyView activeSession, final LobbyController lobby) {
        this(loginManager, activeSession, lobby, LogoutReason.LOGOUT);
    }
    
    public LogoutRunnable(final LoginManager target, final LobbyView session, final LobbyController lobby, final LogoutReason action) {
        this.target = target;
        this.session = session;
        this.lobby = lobby;
        this.action = action;
    }
    
    @Override
    public void run() {
        // While tables are open the user confirms first; otherwise log out directly
        if (this.session.hasOpenTables()) {
            this.lobby.showSelfLimitDialog(this.action);
        }
        else {
            this.target.addReconnectListener(this.action);
        }
    }
}
