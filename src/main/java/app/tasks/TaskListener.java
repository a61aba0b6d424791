package app.tasks;

/**
 * Told of the background tasks' progress. The cookie counts the tasks waiting to run.
 */
public interface TaskListener {
    void onProgress(int cookie);

    void onError(int cookie);

    void onComplete(Task task);
}
