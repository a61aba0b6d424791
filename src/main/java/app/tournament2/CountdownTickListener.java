/*
 * Runs when the starting-soon timer fires once after the start delay, and hides the announcement
 * by making the announcer invisible.
 */
package app.tournament2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CountdownTickListener implements ActionListener {
    final StartingSoonMessage owner;
    CountdownTickListener(StartingSoonMessage announce) {
        this.owner = announce;
    }

    public void actionPerformed(ActionEvent e) {
        owner.tournament.setVisible(false);
    }
}
