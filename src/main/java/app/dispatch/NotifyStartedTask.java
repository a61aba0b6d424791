/*
 * Event-thread task that calls onSuccess on each login callback in the snapshot EventBroadcaster
 * took when success was reported.
 */
package app.dispatch;

import chat.LoginCallback;

import java.util.List;

class NotifyStartedTask implements Runnable {

    final EventBroadcaster owner;
    final List listeners;

    NotifyStartedTask(EventBroadcaster owner, List listeners) {
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((LoginCallback) listener).onSuccess();
        }
    }

}
