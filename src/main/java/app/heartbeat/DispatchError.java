/*
 * Queued runnable that keeps a heartbeat failure message and hands it to the wrapped listener's
 * failure callback when run.
 */
package app.heartbeat;

class DispatchError implements Runnable {

    final String message;
    final ThreadedHeartbeatEvents dispatcher;

    DispatchError(ThreadedHeartbeatEvents dispatcher, String message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public void run() {
        dispatcher.listener.onHeartbeatTaskFailed(message);
    }
}
