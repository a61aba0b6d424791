/*
 * Wraps each task with the shared callback in a TaskRunnable and hands it to the executor, so both
 * the task and then its callback run on the executor's thread, not the caller's.
 */
package app.bugreport.dispatch;

import java.util.concurrent.Executor;

public class AsyncDispatcher {
    private Executor executor;
    private TaskCallback callback;

    public AsyncDispatcher(Executor executor, TaskCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void dispatch(AsyncTask task) {
        TaskRunnable runnable = new TaskRunnable(task, callback);
        executor.execute(runnable);
    }
}
