package uptime;

import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import clock.Clock;
import clock.Instant;
import clock.StoppableClock;
import java.util.concurrent.atomic.AtomicLong;

/*
    Clock based on the time elapsed since boot, with the boot time
    refreshed periodically by a scheduled task.
*/
class UptimeClock implements StoppableClock {
    private final AtomicLong bootTime;
    private final Clock clock;
    private long baseTime;
    private long offset = -1;
    private ScheduledTask scheduler;

    /**
     * Runs the boot time task once on the calling thread, then repeats it every intervalMs through
     * the scheduler.
     */
    UptimeClock(AtomicLong bootTime, Scheduler scheduler, int intervalMs, Runnable task, Clock clock) {
        this.bootTime = bootTime;
        this.clock = clock;
        baseTime = this.clock.millis();

        // read the boot time once before computing the initial uptime
        task.run();
        // Fixed at construction: the uptime at baseTime, used as the reference for later readings.
        offset = baseTime - bootTime.longValue();

        this.scheduler = scheduler.scheduleRepeating(intervalMs, task);
    }

    @Override
    public Instant instant() {
        return new Instant(millis());
    }

    @Override
    public long millis() {
        // If the wall clock moves, the boot time read from sysctl moves with it and the two cancel
        // out.
        long uptime = clock.millis() - bootTime.get();
        long delta = uptime - offset;
        // Base 10,000, initial boot 1,000 (offset 9,000): at now 12,500 with boot 1,500, uptime
        // 11,000 gives 12,000.
        return baseTime + delta;
    }

    public void stop() {
        scheduler.cancel();
    }
}
