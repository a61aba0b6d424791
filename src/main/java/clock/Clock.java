/*
 * A source of the current time, as an Instant or raw milliseconds.
 */
package clock;

public interface Clock {
    Instant instant();
    long millis();
}
