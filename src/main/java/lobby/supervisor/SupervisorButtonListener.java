/*
 * On a press, disables the supervisor button, then asks TournamentActions for a buy-in on the
 * panel's controller. It hands over a SessionRefreshTask that sets the button's enabled state
 * again when run.
 */
package lobby.supervisor;

import app.lobby.tour.TournamentActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SupervisorButtonListener implements ActionListener {
    final TournamentActions actions;

    final SupervisorPanel panel;

    SupervisorButtonListener(SupervisorPanel panel, TournamentActions actions) {
        this.panel = panel;
        this.actions = actions;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.supervisorButton.setEnabled(false);
        SessionRefreshTask refreshTask = new SessionRefreshTask(this);
        actions.requestBuyIn(panel.controller, refreshTask);
    }

}
