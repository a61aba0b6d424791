package app.scheduling;

import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Timer;

/**
 * A Scheduler on Swing timers: every action runs on the event dispatch thread, one after another
 * in the order they fall due.
 */
public class TimerScheduler implements Scheduler {
    public ScheduledTask scheduleRepeating(long delay, Runnable action) {
        return start(delay, action, true);
    }

    public ScheduledTask scheduleOnce(long delay, Runnable action) {
        return start(delay, action, false);
    }

    private ScheduledTask start(long delay, final Runnable action, boolean repeats) {
        final Timer timer = new Timer((int) delay, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
        timer.setRepeats(repeats);
        timer.start();
        return new ScheduledTask() {
            public void cancel() {
                timer.stop();
            }
        };
    }
}
