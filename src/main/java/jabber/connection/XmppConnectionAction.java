/*
 * Work to run against an XMPP connection, given the event sink as well.
 */
package jabber.connection;

import events.EventSink;

import org.jivesoftware.smack.XMPPConnection;

public interface XmppConnectionAction {
	Object execute(XMPPConnection connection, EventSink handler);
}
