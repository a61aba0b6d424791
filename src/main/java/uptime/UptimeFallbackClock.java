/*
 * Records wall time and nanoTime once at construction, then adds the elapsed monotonic time to
 * that start, so later changes to the system clock do not move it.
 */
package uptime;

import clock.Instant;
import clock.StoppableClock;

public class UptimeFallbackClock implements StoppableClock {
    private long startWallMillis;
    private long startNanos;

    public UptimeFallbackClock() {
        startWallMillis = System.currentTimeMillis();
        startNanos = System.nanoTime();
    }

    @Override
    public Instant instant() {
        return new Instant(millis());
    }

    @Override
    public long millis() {
        long nowNanos = System.nanoTime();
        // Integer division drops part milliseconds, so 2500000 ns adds 2 ms.
        return startWallMillis + (nowNanos - startNanos) / 1_000_000;
    }

    @Override
    public void stop() {
        // no resources to release
    }
}
