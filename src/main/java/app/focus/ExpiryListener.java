/*
 * Timer action that, when fired, calls expire on the one FocusInterest it was created for.
 */
package app.focus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpiryListener implements ActionListener {

    final FocusInterest interest;
    final TimerScheduler scheduler;



    ExpiryListener(TimerScheduler scheduler, FocusInterest interest) {
        this.scheduler = scheduler;
        this.interest = interest;
    }

    public void actionPerformed(ActionEvent e) {
        interest.expire();
    }
}
