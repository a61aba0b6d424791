package app.tasks;

/**
 * A piece of background work that may fail and be retried.
 */
public abstract class Task {

    /**
     * @return whether the work succeeded
     */
    public abstract boolean run();
}
