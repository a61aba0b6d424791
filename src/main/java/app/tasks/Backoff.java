package app.tasks;

/**
 * The wait before retrying failed work, growing with each failure.
 */
public interface Backoff {
    /** The wait, in seconds */
    long getDelay();

    /** Back to the first wait, after a success */
    void reset();

    /** On to the next, longer wait, after a failure */
    void advance();
}
