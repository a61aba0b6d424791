package app.action;

import app.job.SessionId;
import messaging.MessageFilter;
import messaging.Messenger;

/**
 * Subscribes the message handlers of each open table session on the message bus, under the
 * session's filter, and drops them when the session's window goes.
 */
public class ActionRegistry {

    private final Messenger messenger;

    public ActionRegistry(Messenger messenger) {
        this.messenger = messenger;
    }

    public void register(SessionId sessionId, ActionList actions) {
        messenger.register(new MessageFilter(sessionId), actions);
    }

    public void unregister(SessionId sessionId) {
        messenger.unregister(new MessageFilter(sessionId));
    }
}
