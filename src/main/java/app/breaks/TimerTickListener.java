/*
 * Forwards each Swing timer tick to the owning view's updateCountdown, which refreshes the break
 * text and progress.
 */
package app.breaks;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerTickListener implements ActionListener {

    final BreakCountdownView owner;

    TimerTickListener(BreakCountdownView owner) {
        this.owner = owner;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        owner.updateCountdown();
    }

}
