/*
 * Runs a task on a thread and schedule the implementation chooses.
 */
package proxy2;

public interface TaskExecutor {
    void execute(Runnable task);
}
