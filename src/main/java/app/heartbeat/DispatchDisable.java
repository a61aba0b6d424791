/*
 * Queued runnable that forwards a disable request to the wrapped listener once the scheduler runs
 * it.
 */
package app.heartbeat;

class DispatchDisable implements Runnable {

    final ThreadedHeartbeatEvents dispatcher;

    DispatchDisable(ThreadedHeartbeatEvents dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.listener.disable();
    }
}
