/*
 * Schedules each interest on its own one-shot Swing timer that expires it after 500 ms.
 */
package app.focus;

import javax.swing.Timer;

public class TimerScheduler implements Scheduler {
    public void schedule(FocusInterest interest) {
        final Timer timer = new Timer(500, new ExpiryListener(this, interest));
        timer.setRepeats(false);
        timer.start();
    }
}
