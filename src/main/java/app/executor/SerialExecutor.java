package app.executor;

/**
 * Runs tasks one at a time, in the order they're submitted.
 */
public interface SerialExecutor
{
    /**
     * Add a task to the queue to be executed, once previously submitted tasks are complete. 
     */
    public void submit(Runnable task);

    /**
     * Shut down the task queue, causing currently running tasks to be completed,
     * and any not-yet-started tasks to be discarded.
     */
    public void shutdown();

    /**
     * Discard the tasks not yet started; the queue keeps running.
     */
    public void clear();
}
