package app.notes.remote;

import app.tasks.Backoff;

import java.util.HashMap;
import java.util.Map;

/**
 * RetryBackoff implements a backoff strategy whose delay starts at 0 and steps
 * through 30, 60, 120, 180, 300, 480, 780, 1260, then stays at the last value.
 *
 */
public class RetryBackoff implements Backoff {
    private Map delays;
    private int index = 0;

    /**
     * Returns a new RetryBackoff.
     */
    public RetryBackoff() {
        // Steps are keyed 0 through 8, so size() is 9 and the last index is 8.
        delays = new HashMap();
        delays.put(0, 0);
        delays.put(1, 30);
        delays.put(2, 60);
        delays.put(3, 120);
        delays.put(4, 180);
        delays.put(5, 300);
        delays.put(6, 480);
        delays.put(7, 780);
        delays.put(8, 1260);
    }

    /**
     * Gets the current delay.
     *
     * @return the current delay
     */
    @Override
    public synchronized long getDelay() {
        // The Integer value is unboxed and widened to long. Example: after three advances the
        // delay is 120.
        return (Integer) delays.get(index);
    }

    /**
     * Resets the delay.
     */
    @Override
    public synchronized void reset() {
        index = 0;
    }

    /**
     * Advances to the next delay.
     */
    @Override
    public synchronized void advance() {
        // From index 8, every further advance stays at 1260 until reset.
        index = nextIndex(index);
    }

    /**
     * Synchronized with the other methods, so concurrent advances and reads see a consistent
     * index.
     */
    private synchronized int nextIndex(int current) {
        int next = current + 1;
        if (next < delays.size()) {
            return next;
        } else {
            // stay on the last delay
            return delays.size() - 1;
        }
    }
}
