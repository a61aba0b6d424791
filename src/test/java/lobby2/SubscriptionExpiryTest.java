/*
 * Drives two LobbySubscriptionService instances on a clock the test sets by hand and a scheduler
 * that never runs anything, so expiry happens only when removeExpired is called. Each service
 * reports to a SubscriptionUpdater that acts on the shared GameRules rows. The test subscribes to
 * the cash lobby, adds a cash row, subscribes to the pool lobby, pauses the other lobbies, adds a
 * pool row, then moves the clock forward and expires the cash lobby.
 */
package lobby2;

import static org.junit.Assert.assertEquals;

import app.game.model.GameStrategy;
import app.game.rules.SubscriptionManager;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobby5.LobbySubscriptionService;
import app.lobbyrow.RowKey;
import app.scheduler.api.NoopCancellable;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import app.table.GameRules;
import clock.Clock;
import clock.Instant;
import lobby3.LobbySubscription;
import tabledata.TournamentData;

import java.util.Collections;

import org.junit.Test;

/**
 * A lobby left for another one keeps its rows' queries passive until they expire; then its rows
 * leave the lists, and the shown lobby's rows stay.
 */
public class SubscriptionExpiryTest {

    /**
     * Current time in milliseconds; starts at 0 and changes only when the test assigns it.
     */
    private long now;

    /**
     * Both readings of the time come from now, so the services see only the time the test sets.
     */
    private final Clock clock = new Clock() {
        public Instant instant() {
            return new Instant(now);
        }

        public long millis() {
            return now;
        }
    };

    private final Scheduler scheduler = new Scheduler() {
        public ScheduledTask scheduleRepeating(long delay, Runnable action) {
            return new NoopCancellable();
        }

        public ScheduledTask scheduleOnce(long delay, Runnable action) {
            return new NoopCancellable();
        }
    };

    private LobbySubscriptionService lobby(LobbyId id, LobbySubscriptionManager manager, GameRules rows) {
        // The message sender discards everything; only the listener and the registration matter
        // here.
        LobbySubscriptionService service = new LobbySubscriptionService(message -> { }, id, 5, 180000, clock, scheduler);
        // Registering with the manager is what lets pauseOtherLobbies and subscribeLobbyRows reach
        // this service.
        service.addListener(new SubscriptionUpdater(manager, rows));
        manager.registerLobby(id, service);
        return service;
    }

    private static GameStrategy[] row(long id, LobbySubscription query) {
        // A one-row array with empty table data, in the form applyStrategies takes.
        return new GameStrategy[] {new GameStrategy(new RowKey(id), query, new TournamentData())};
    }

    @Test
    public void theExpiredLobbysRowsLeaveAndTheShownLobbysStay() {
        GameRules rows = new GameRules(new SubscriptionManager(), null, null, null);
        LobbySubscriptionManager manager = new LobbySubscriptionManager(null);
        LobbySubscriptionService cash = lobby(LobbyId.CASH_GAMES, manager, rows);
        lobby(LobbyId.STROBE, manager, rows);
        LobbySubscription cashQuery = new LobbySubscription(LobbyId.CASH_GAMES, 1);
        LobbySubscription poolQuery = new LobbySubscription(LobbyId.STROBE, 30);

        manager.subscribeLobbyRows(LobbyId.CASH_GAMES, Collections.singleton(cashQuery));
        rows.applyStrategies(GameType.CASH_REAL_TEXAS, row(101, cashQuery), new GameStrategy[0], new GameStrategy[0]);
        manager.subscribeLobbyRows(LobbyId.STROBE, Collections.singleton(poolQuery));
        // Pauses every lobby except the pool one, so the cash query turns passive.
        manager.pauseOtherLobbies(LobbyId.STROBE);
        rows.applyStrategies(GameType.STROBE, row(301, poolQuery), new GameStrategy[0], new GameStrategy[0]);
        // Moves the clock from 0 to 240000 ms before the cash lobby's expiry check.
        now = 240000;
        // Only the cash service is asked to expire its queries; the pool service never is, so its
        // row cannot be dropped here.
        cash.removeExpired();

        assertEquals(0, rows.getTablesOfType(GameType.CASH_REAL_TEXAS).length);
        assertEquals(1, rows.getTablesOfType(GameType.STROBE).length);
    }
}
