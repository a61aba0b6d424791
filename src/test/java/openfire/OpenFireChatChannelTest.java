package openfire;

import static org.junit.Assert.assertEquals;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.junit.Test;

import app.dispatch.ListenerBroadcaster;
import chat.ChannelRequest;
import events.EventSink;

public class OpenFireChatChannelTest {

    @Test
    public void roomLivesOnTheConferenceServiceOfTheChatServer() {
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
}
