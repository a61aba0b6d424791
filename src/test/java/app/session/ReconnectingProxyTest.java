/*
 * Drives ReconnectingProxy's state handling with connection events through a subclass. The
 * subclass counts calls to onConnected and scheduleReconnect, sends no login, accepts any message,
 * and reports the retry limit once two reconnects have been scheduled. The tests cover retrying
 * until that limit and then giving up, a disposed proxy ignoring later events, and a forced
 * reconnect after giving up.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import events.DirectMessageDispatcher;
import messaging.MessageFilter;
import sessionmessage.ReconnectMessage;

import org.junit.Test;

public class ReconnectingProxyTest {

    /**
     * reachedMaxReconnects reads the same counter that scheduleReconnect increments, so the limit
     * here is exactly two scheduled reconnects.
     */
    static class Proxy extends ReconnectingProxy {
        int connected;
        int scheduled;

        Proxy() {
            super(new DirectMessageDispatcher(), new DirectMessageDispatcher());
        }

        public void sendLoginRequest(ReconnectMessage message) {
        }

        protected void onConnected() {
            connected++;
        }

        protected void scheduleReconnect() {
            scheduled++;
        }

        protected boolean reachedMaxReconnects() {
            return scheduled >= 2;
        }

        public MessageFilter getMessageFilter() {
            return MessageFilter.any();
        }
    }

    @Test
    public void lostConnectionRetriesUntilTheLimitThenGivesUp() {
        Proxy proxy = new Proxy();
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);
        assertTrue(proxy.isConnected());

        proxy.handleEvent(ConnectionStateEvent.CONNECTION_LOST);
        assertTrue(proxy.isReconnecting());
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
        assertTrue(proxy.isReconnecting());
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
        // Three events, but only two reconnects are scheduled: once scheduled reaches 2,
        // reachedMaxReconnects reports the limit, and the proxy gives up instead of scheduling a
        // third.
        assertTrue(proxy.isGivingUp());
        assertEquals(2, proxy.scheduled);
    }

    @Test
    public void disposedProxyIgnoresEveryLaterEvent() {
        Proxy proxy = new Proxy();
        proxy.handleEvent(ConnectionStateEvent.DISPOSED);
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);

        assertTrue(proxy.isDisposed());
        // onConnected never ran, so the connection event that followed DISPOSED was ignored.
        assertEquals(0, proxy.connected);
    }

    /** A proxy that gave up its first connection at the retry limit tries again when a reconnect is forced. */
    @Test
    public void aProxyThatGaveUpConnectingTriesAgainWhenForced() {
        Proxy proxy = new Proxy();
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
        proxy.handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
        // Three failures with no connection ever made still stop at the limit of two scheduled
        // reconnects.
        assertEquals(2, proxy.scheduled);

        proxy.handleEvent(ConnectionStateEvent.FORCE_RECONNECT);
        // FORCE_RECONNECT schedules a reconnect even with the counter already at the limit, taking
        // scheduled from 2 to 3.
        assertEquals(3, proxy.scheduled);
    }
}
