/*
 * Posts the selection-changed action through the owner panel's dispatcher on each left-button
 * press and each release, so one click posts it twice; SupervisorState.changeSelection keeps the
 * second post from repeating the table query.
 */
package lobby.playerslist;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class TableMouseListener extends MouseAdapter {
    final PlayersListPanel owner;

    TableMouseListener(PlayersListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        handleClick(e);
    }


    @Override
    public void mouseReleased(MouseEvent e) {
        handleClick(e);
    }

    private void handleClick(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e))
            this.owner.actionDispatcher.accept("ACTION_PLAYERSLIST_SELECTION_CHANGED");
    }
}
