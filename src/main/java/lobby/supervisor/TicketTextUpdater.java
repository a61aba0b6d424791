/*
 * Run by the panel's 100 ms timer; writes the tournament's remaining late-registration time into
 * the info label, passing "0" as formatDurationOr's alternative text.
 */
package lobby.supervisor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketTextUpdater implements ActionListener {
    final SupervisorPanel panel;

    TicketTextUpdater(SupervisorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.infoLabel.setText(panel.formatter.formatDurationOr("0", panel.controller.getTournament().getLateRegistrationTimeLeft()));
    }
}
