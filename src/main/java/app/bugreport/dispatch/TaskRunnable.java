/*
 * Runs a task and then passes it to the callback on the same thread. If execute throws, the
 * callback is never called.
 */
package app.bugreport.dispatch;

public class TaskRunnable implements Runnable {
    private AsyncTask task;
    private TaskCallback callback;

    public TaskRunnable(AsyncTask task, TaskCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    public void run() {
        task.execute();
        callback.onResult(task);
    }
}
