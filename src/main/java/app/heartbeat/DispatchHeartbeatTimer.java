/*
 * Queued runnable that delivers a heartbeat timer tick to the wrapped listener when the scheduler
 * runs it.
 */
package app.heartbeat;

class DispatchHeartbeatTimer implements Runnable {

    final ThreadedHeartbeatEvents dispatcher;

    DispatchHeartbeatTimer(ThreadedHeartbeatEvents dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.listener.onHeartbeatTimer();
    }
}
