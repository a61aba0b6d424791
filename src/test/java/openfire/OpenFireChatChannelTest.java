/*
 * Builds OpenFireChatChannel on an XMPP connection that never connects, with an event sink that
 * ignores everything. The first test checks the room address built from the channel request and
 * the connection's server name. The second makes the room factory return rooms whose join always
 * throws, runs a successful reconnect through ConnectionRecovery, and checks that listeners are
 * not told the channel joined.
 */
package openfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.SwingUtilities;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.junit.Test;

import app.dispatch.ListenerBroadcaster;
import chat.ChannelCloseReason;
import chat.ChannelRequest;
import chat.ChatChannelListener;
import chat.ChatMessage;
import events.EventSink;

public class OpenFireChatChannelTest {

    @Test
    public void roomLivesOnTheConferenceServiceOfTheChatServer() {
        // Never connected; only the server name in its configuration feeds the room address.
        XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration("chat.local", 5222));
        EventSink log = new EventSink() {
            public void report(Object source, String tag) { }
            public void publish(Object source, String tag) { }
            public void dispatch(Object source, String tag) { }
            public void broadcast(Object source, String tag) { }
        };
        ChannelRequest table = new ChannelRequest("-3-TL-Main_1");
        OpenFireChatChannel channel = new OpenFireChatChannel(table, "Bob", connection, log,
                new ListenerBroadcaster(), new MultiUserChatFactory());

        assertEquals("-3-TL-Main_1@conference.chat.local", channel.roomJid(table));
    }

    @Test
    public void aReconnectWhoseRejoinFailsDoesNotReportTheChannelJoined() throws Exception {
        XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration("chat.local", 5222)) {
            // Reports a live link without any socket, so code that checks the connection state
            // treats it as connected.
            public boolean isConnected() { return true; }
        };
        EventSink log = new EventSink() {
            public void report(Object source, String tag) { }
            public void publish(Object source, String tag) { }
            public void dispatch(Object source, String tag) { }
            public void broadcast(Object source, String tag) { }
        };
        // Every room it makes throws from join, as a server refusing the re-join would.
        MultiUserChatFactory refusingRoom = new MultiUserChatFactory() {
            public MultiUserChat newRoom(XMPPConnection connection, String roomJid) {
                return new MultiUserChat(connection, roomJid) {
                    public void join(String nickname, String password, DiscussionHistory history, long timeout)
                            throws XMPPException {
                        throw new XMPPException("not-allowed");
                    }
                };
            }
        };
        ListenerBroadcaster listeners = new ListenerBroadcaster();
        // A one-element array, so the anonymous listener can set a flag the test reads afterwards.
        final boolean[] joined = { false };
        listeners.addListener(new ChatChannelListener() {
            public void onJoined() { joined[0] = true; }
            public void onMessage(ChatMessage message) { }
            public void onClosed(ChannelCloseReason reason) { }
        });
        OpenFireChatChannel channel = new OpenFireChatChannel(new ChannelRequest("-3-TL-Main_1"), "Bob", connection, log,
                listeners, refusingRoom);

        // Tells the channel the connection came back, which is what starts the re-join.
        new ConnectionRecovery(channel).reconnectionSuccessful();
        // Waits until events already queued on the Swing event thread have run, so a joined notice
        // posted there would be seen before the assertion.
        SwingUtilities.invokeAndWait(() -> { });

        assertFalse("told joined though the room refused the re-join", joined[0]);
    }
}
