/*
 * Drives LobbySubscriptionService with a hand-set clock and a scheduler whose tasks never run, so
 * expiry is checked only when a test calls removeExpired. The service's sent messages go into sent
 * and are counted by the type wrapped in each FilteredMessage. The listener collects the
 * subscriptions the service drops. The tests expect one query per newly subscribed row. Earlier
 * rows turn passive when new ones are subscribed, and at most two are kept, the oldest dropped
 * first. A row passivated at 0 survives at 119999 ms but not at 120000 ms.
 */
package app.lobby5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lobby4.LobbyId;
import app.scheduler.api.NoopCancellable;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import clock.Clock;
import clock.Instant;
import lobby3.LobbySubscription;
import lobbymessages.SummaryMessage;
import messaging.FilteredMessage;
import messaging.Message2;
import sessionmessage.IndexedItemsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class LobbySubscriptionServiceTest {

    private final List sent = new ArrayList();
    private final List dropped = new ArrayList();
    /**
     * Starts at 0 and moves only when a test sets it; the clock returns it both as an Instant and
     * as millis.
     */
    private long now;
    private LobbySubscriptionService service;

    private final LobbySubscription a = new LobbySubscription(LobbyId.CASH_GAMES, 1);
    private final LobbySubscription b = new LobbySubscription(LobbyId.CASH_GAMES, 2);
    private final LobbySubscription c = new LobbySubscription(LobbyId.CASH_GAMES, 3);

    @Before
    public void setUp() {
        Clock clock = new Clock() {
            public Instant instant() {
                return new Instant(now);
            }

            public long millis() {
                return now;
            }
        };
        Scheduler scheduler = new Scheduler() {
            public ScheduledTask scheduleRepeating(long delay, Runnable action) {
                return new NoopCancellable();
            }

            public ScheduledTask scheduleOnce(long delay, Runnable action) {
                return new NoopCancellable();
            }
        };
        // The sink records every message the service sends, and the listener below records every
        // dropped subscription.
        service = new LobbySubscriptionService(message -> sent.add(message), LobbyId.CASH_GAMES, 2, 60000, clock, scheduler);
        service.addListener(queries -> dropped.addAll(queries));
    }

    private static Set of(LobbySubscription... subscriptions) {
        Set set = new HashSet();
        Collections.addAll(set, subscriptions);
        return set;
    }

    /**
     * Casts each sent item to FilteredMessage, so the sink must receive only those; it counts by
     * the class of the wrapped message.
     */
    private int sentOf(Class type) {
        int count = 0;
        for (Object message : sent) {
            if (type.isInstance(((FilteredMessage) message).getMessage())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void subscribingQueriesTheNewRowsOnce() {
        service.subscribe(of(a, b));
        // a is already subscribed, so the second call sends nothing: two IndexedItemsMessages in
        // all, one each for a and b.
        service.subscribe(of(a));

        assertEquals(2, sentOf(IndexedItemsMessage.class));
        assertTrue(service.isSubscribed(a));
        assertTrue(service.isSubscribed(b));
    }

    @Test
    public void passiveQueriesBeyondTheLimitAreFlushedOldestFirst() {
        service.subscribe(of(a));
        service.subscribe(of(b));
        // With c added, a is the oldest of the rows beyond the kept two. It is dropped and
        // reported once to the listener, and exactly one SummaryMessage goes out.
        service.subscribe(of(c));

        assertFalse(service.isSubscribed(a));
        assertTrue(service.isSubscribed(b));
        assertTrue(service.isSubscribed(c));
        assertEquals(Collections.singletonList(a), dropped);
        assertEquals(1, sentOf(SummaryMessage.class));
    }

    @Test
    public void passiveQueriesExpireOnlyAfterWholeMinutesBeyondTheExpiry() {
        service.subscribe(of(a));
        service.passivateAll();

        // 119999 ms is one millisecond short of 120000, twice the 60000 passed to the service, so
        // a is still kept.
        now = 119999;
        service.removeExpired();
        assertTrue(service.isSubscribed(a));

        // At exactly 120000 ms a is removed and reported to the listener.
        now = 120000;
        service.removeExpired();
        assertFalse(service.isSubscribed(a));
        assertEquals(Collections.singletonList(a), dropped);
    }

    @Test
    public void passiveQueriesSubscribedAgainAreNotQueriedAgain() {
        service.subscribe(of(a));
        service.subscribe(of(b));
        // a was passive after b was subscribed; taking it back sends no new query, so the count
        // stays at 2.
        service.subscribe(of(a));

        assertEquals(2, sentOf(IndexedItemsMessage.class));
        assertTrue(service.isSubscribed(a));
        assertTrue(service.isSubscribed(b));
    }
}
