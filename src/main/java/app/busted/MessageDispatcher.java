package app.busted;

import messaging.MessageFilter;
import messaging.MessageHandler;
import messaging.Messenger;
import messaging.StartStopListener;

/**
 * The message bus as the bootstrap builds it: listeners subscribe under a filter, and handlers
 * take the messages no listener took.
 */
public interface MessageDispatcher extends Messenger {
    void addHandler(MessageHandler handler);

    void subscribe(MessageFilter filter, StartStopListener listener);
}
