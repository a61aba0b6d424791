package app.lobby7;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Bound only when the client lock is enabled. It locks the client.
 */
class RefreshAction extends AbstractAction
{
    final LobbyController lobby;
    
    RefreshAction(final LobbyController lobby) {
        this.lobby = lobby;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.lobby.services.getClientLock().lock();
    }
}
