/*
 * On each tick of the dialog's 100 millisecond timer, copies the announcer's current message into
 * the content panel.
 */
package app.tournament2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTickListener implements ActionListener {
    final TournamentAnnounceDialog dialog;

    DialogTickListener(TournamentAnnounceDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.updateMessage();
    }
}
