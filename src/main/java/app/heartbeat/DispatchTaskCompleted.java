/*
 * Queued runnable that tells the wrapped listener a heartbeat task finished, which lets the next
 * heartbeat be sent.
 */
package app.heartbeat;

class DispatchTaskCompleted implements Runnable {

    final ThreadedHeartbeatEvents dispatcher;

    DispatchTaskCompleted(ThreadedHeartbeatEvents dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.listener.onHeartbeatTaskCompleted();
    }
}
