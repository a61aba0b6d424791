/*
 * Receives a task after it has executed, so its result can be read.
 */
package app.bugreport.dispatch;

public interface TaskCallback {
    public void onResult(AsyncTask task);
}
