/*
 * Event-thread task that calls onFailure on each login callback in the snapshot EventBroadcaster
 * took when failure was reported.
 */
package app.dispatch;

import chat.LoginCallback;

import java.util.List;

class NotifyStoppedTask implements Runnable {

    final EventBroadcaster owner;
    final List listeners;

    NotifyStoppedTask(EventBroadcaster owner, List listeners) {
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((LoginCallback) listener).onFailure();
        }
    }

}
