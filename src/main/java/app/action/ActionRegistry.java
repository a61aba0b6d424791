package app.action;

import app.job.SessionId;
import java.util.HashMap;
import java.util.Map;
import messaging.MessageFilter;
import messaging.Messenger;

/**
 * Subscribes the message handlers of each open table session on the message bus, under the
 * session's filter, and drops them when the session's window goes. Only them: the session's game
 * proxy, subscribed under the same filter, stays for the leave the closing window sends it.
 */
public class ActionRegistry {

    private final Messenger messenger;

    private final Map actions = new HashMap();

    public ActionRegistry(Messenger messenger) {
        this.messenger = messenger;
    }

    public void register(SessionId sessionId, ActionList actions) {
        this.actions.put(sessionId, actions);
        messenger.register(new MessageFilter(sessionId), actions);
    }

    public void unregister(SessionId sessionId) {
        ActionList registered = (ActionList) actions.remove(sessionId);
        if (registered != null) {
            messenger.unregister(new MessageFilter(sessionId), registered);
        }
    }
}
