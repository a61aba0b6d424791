/*
 * A clock with a stop() call that ends any work it keeps running.
 */
package clock;

public interface StoppableClock extends Clock {
    void stop();
}
