/*
 * Implements every event method by scheduling a small Dispatch runnable that later calls the same
 * method on the wrapped listener, which is the state machine in HeartbeatComponent. This moves
 * events raised on executor threads, by timer callbacks and by login notifications onto one
 * scheduler queue before they are handled.
 */
package app.heartbeat;

import app.scheduler.api.Scheduler;

import java.net.URL;

class ThreadedHeartbeatEvents implements HeartbeatEvents {

    /**
     * Package-visible so the Dispatch runnables can call it.
     */
    final HeartbeatEvents listener;
    private final int queueId;
    private final Scheduler scheduler;

    ThreadedHeartbeatEvents(Scheduler scheduler, HeartbeatEvents listener) {

        this.scheduler = scheduler;
        this.listener = listener;
        // Every event is scheduled with this single queue id.
        this.queueId = 1;
    }

    @Override
    public void disable() {
        scheduler.scheduleOnce(queueId, new DispatchDisable(this));
    }

    @Override
    public void onLoginStateChanged(boolean loggedIn) {
        scheduler.scheduleOnce(queueId, new DispatchLoginState(this, loggedIn));
    }

    @Override
    public void onLinkReceived(URL completeUrl) {
        scheduler.scheduleOnce(queueId, new DispatchLinkReceived(this, completeUrl));
    }

    @Override
    public void onHeartbeatTimer() {
        scheduler.scheduleOnce(queueId, new DispatchHeartbeatTimer(this));
    }

    @Override
    public void onLinkLookupTimer()
    {
        scheduler.scheduleOnce(queueId, new DispatchLinkLookupTimer(this));
    }

    @Override
    public void onHeartbeatTaskCompleted() {
        scheduler.scheduleOnce(queueId, new DispatchTaskCompleted(this));
    }

    @Override
    public void onHeartbeatTaskFailed(String message) {
        scheduler.scheduleOnce(queueId, new DispatchError(this, message));
    }

}
