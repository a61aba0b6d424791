/*
 * A start/stop listener that also supplies the message filter it is registered under.
 */
package app.session;

import messaging.MessageFilter;
import messaging.StartStopListener;

public interface GameSession extends StartStopListener {

    MessageFilter getMessageFilter();

}
