/*
 * Tests a limiter that refuses chat messages once a sender's politeness is spent and reports how
 * long to wait before speaking again. The clock reads the now field, which the tests advance by
 * hand, and the event sink ignores every call. The limiter sits in front of a chat connection that
 * does nothing, and every send goes through a channel taken from that connection.
 */
package throttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import chat.ChannelRequest;
import chat.ChatChannel;
import clock.Clock;
import clock.Instant;
import delegate.DelegatingChatConnection;
import events.EventSink;
import noop.NoOpChatConnection;

public class PolitenessLimiterTest {
    /**
     * Test time in milliseconds; tests advance it directly to let politeness build up again.
     */
    private long now = 100000;
    private ChatChannel channel;

    @Before
    public void setUp() {
        Clock clock = new Clock() {
            public Instant instant() { return new Instant(now); }
            public long millis() { return now; }
        };
        EventSink log = new EventSink() {
            public void report(Object source, String tag) { }
            public void publish(Object source, String tag) { }
            public void dispatch(Object source, String tag) { }
            public void broadcast(Object source, String tag) { }
        };
        // max 10 s of politeness, 5 s needed to speak, 2 s spent per message
        PolitenessLimiter limiter = new PolitenessLimiter(clock, new PolitenessSettings(10000, 5000, 2000), log);
        channel = new DelegatingChatConnection(new NoOpChatConnection(), Collections.singletonList(limiter))
                .getChannel(new ChannelRequest("-3-TL-room"));
    }

    @Test
    public void burstIsRefusedOnceThePolitenessIsSpent() throws Exception {
        channel.send("one");
        channel.send("two");
        channel.send("three");
        // the first refusal drops politeness to zero, so the full threshold must be waited
        assertEquals(5000, refusal());
    }

    @Test
    public void refusedSenderSpeaksAgainAfterWaitingTheThreshold() throws Exception {
        for (int i = 0; i < 3; i++) {
            channel.send("spam");
        }
        refusal();
        // Three of the five required seconds pass, so a refusal now should report 5000 - 3000 =
        // 2000 ms left to wait.
        now += 3000;
        // a later refusal keeps the earned politeness instead of resetting it
        assertEquals(2000, refusal());
        // The remaining 2000 ms reach the threshold, so the next send must go through without a
        // CooldownException.
        now += 2000;
        channel.send("polite again");
    }

    private long refusal() throws Exception {
        try {
            // This send is expected to throw CooldownException; if it returns normally, fail ends
            // the test.
            channel.send("too soon");
            fail("expected a cooldown");
            return -1;
        } catch (CooldownException e) {
            // The wait in milliseconds that the refusal asks for.
            return e.getRetryAfter();
        }
    }
}
