/*
 * Swing action bound to the quit key that runs the given LogoutRunnable on each trigger, so
 * quitting asks for confirmation while tables are open.
 */
package app.lobby7;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class LobbyRunAction extends AbstractAction
{
    final LogoutRunnable logoutAction;
    final LobbyController lobby;
    
    LobbyRunAction(final LobbyController lobby, final LogoutRunnable logoutAction) {
        this.lobby = lobby;
        this.logoutAction = logoutAction;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.logoutAction.run();
    }
}
