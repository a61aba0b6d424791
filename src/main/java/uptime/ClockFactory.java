/*
 * Picks the clock for the platform: on Mac OS, an UptimeClock whose boot time is reread by a
 * BootTimeTask every five seconds, and elsewhere an UptimeFallbackClock.
 */
package uptime;

import app.scheduler.impl.ThreadScheduler;
import clock.StoppableClock;
import clock.SystemClock;
import events.EventSink;
import java.util.concurrent.atomic.AtomicLong;
import system.OsChecker;

public class ClockFactory {
    private final OsChecker osChecker;
    private EventSink logger;

    public ClockFactory(OsChecker osChecker, EventSink logger) {
        this.osChecker = osChecker;
        this.logger = logger;
    }

    public StoppableClock createClock() {
        if (osChecker.isMacOs()) {
            // The task writes this holder and the clock reads it; it starts at 0 until the first
            // sysctl read succeeds.
            AtomicLong bootTime = new AtomicLong(0);
            // The 5000 ms period at which the scheduler repeats the boot-time task.
            int fiveSeconds = 5 * 1000;
            return new UptimeClock(bootTime,
                                   new ThreadScheduler(),
                                   fiveSeconds,
                                   new BootTimeTask(bootTime, logger),
                                   new SystemClock());
        } else {
            return new UptimeFallbackClock();
        }
    }
}
