package app.action;

import messaging.StartStopListener;

/**
 * The handlers of one table session's messages: subscribed on the message bus under the
 * session's filter, they get the session's messages by type.
 */
public interface ActionList extends StartStopListener {
}
