/*
 * Runnable that, when run, posts a new RefreshTask onto the Swing event dispatch thread instead of
 * running it on the calling thread.
 */
package app.lobby7;

import javax.swing.SwingUtilities;

class EdtRunnable implements Runnable
{
    final LobbyController lobby;
    
    EdtRunnable(final LobbyController lobby) {
        this.lobby = lobby;
    }
    
    @Override
    public void run() {
        SwingUtilities.invokeLater(new RefreshTask(this));
    }
}
