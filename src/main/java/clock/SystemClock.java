/*
 * Reports the JVM's wall-clock time in milliseconds since the Unix epoch.
 */
package clock;

public class SystemClock implements Clock {

    public Instant instant() {
        return new Instant(millis());
    }

    public long millis() {
        return System.currentTimeMillis();
    }
}
