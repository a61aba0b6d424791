/*
 * Checks that IdleTimeoutScheduler starts each task once its idle threshold has passed since the
 * last input, and stops all tasks at the next input. The test clock is a field that the test moves
 * by hand, and check() compares elapsed idle time against each task's elapsedMillis. The log
 * records starts as "name+" and stops as "name-" in order.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;

import org.junit.Test;

import app.events2.Timer2;
import clock.Clock;
import clock.Instant;

public class IdleTimeoutSchedulerTest {

    /**
     * The time the scheduler reads; idle time here is counted from this starting value of 1000.
     */
    private long now = 1000;

    private final Clock clock = new Clock() {
        public Instant instant() { return new Instant(millis()); }
        public long millis() { return now; }
    };

    private final StringBuilder log = new StringBuilder();

    private Timer2 task(final String name, final long idleMillis) {
        return new Timer2() {
            public void start() { log.append(name).append("+ "); }
            public void stop() { log.append(name).append("- "); }
            // This value is the task's idle threshold in milliseconds.
            public long elapsedMillis() { return idleMillis; }
        };
    }

    @Test
    public void tasksStartOnceTheirIdleTimeHasPassedAndStopAtTheNextInput() {
        IdleTimeoutScheduler scheduler = new IdleTimeoutScheduler(clock);
        scheduler.addTask(task("warn", 3000));
        scheduler.schedule(task("lock", 10000));

        // Trace: at 2999 ms idle nothing starts; at 3000 warn starts, so reaching the threshold is
        // enough; the extra check does not restart it; at 10000 lock starts; the input stops both;
        // 3000 ms after the input, warn starts again.
        now += 2999;
        scheduler.check();
        now += 1;
        scheduler.check();
        scheduler.check();
        now += 7000;
        scheduler.check();
        scheduler.eventDispatched(new ActionEvent(this, 0, "key"));
        now += 3000;
        scheduler.check();

        assertEquals("warn+ lock+ warn- lock- warn+ ", log.toString());
    }

    @Test
    public void aRemovedTaskIsNoLongerStarted() {
        IdleTimeoutScheduler scheduler = new IdleTimeoutScheduler(clock);
        // A threshold of 0 would start at the first check, so an empty log shows that the removal
        // took effect.
        Timer2 warn = task("warn", 0);
        scheduler.addTask(warn);
        scheduler.removeTask(warn);

        now += 5000;
        scheduler.check();

        assertEquals("", log.toString());
    }
}
