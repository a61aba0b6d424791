/*
 * Wires LobbyActionsImpl to two LobbySubscriptionService instances whose senders record outgoing
 * messages in per-lobby lists, and to a SubscriptionManager holding one parsed Omaha query. The
 * test moves the lobby selection from Sit and go with a waiting-list sub view to Quick seat, then
 * asks for the Omaha rows and counts what each lobby sent.
 */
package lobby2;

import static org.junit.Assert.assertEquals;

import app.game.rules.GameOption;
import app.game.rules.GameTypeResolver;
import app.game.rules.SubscriptionManager;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobby5.LobbySubscriptionService;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import app.table.LobbyManager;
import clock.SystemClock;
import messaging.MessageSender;
import valrinia.OperatorStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Play now asks the quick-seat lobby for the rows of the chosen game, whichever lobby list was
 * shown before the Quick seat tab.
 */
public class QuickSeatRequestTest {

    /**
     * Messages from the quick-seat lobby's service; cashQueries collects the cash lobby's messages
     * and must stay empty.
     */
    private final List quickSeatQueries = new ArrayList();
    private final List cashQueries = new ArrayList();

    /**
     * Never runs any action and returns no task, so no timer-driven refresh or expiry can add
     * messages during the test.
     */
    private static final Scheduler SCHEDULER = new Scheduler() {
        public ScheduledTask scheduleRepeating(long delay, Runnable action) {
            return null;
        }

        public ScheduledTask scheduleOnce(long delay, Runnable action) {
            return null;
        }
    };

    private LobbySubscriptionService lobby(LobbyId id, final List sent) {
        // Records each message the service would send, in the list given for that lobby.
        return new LobbySubscriptionService(new MessageSender() {
            public void send(messaging.Message2 message) {
                sent.add(message);
            }
        }, id, 5, 60000L, new SystemClock(), SCHEDULER);
    }

    @Test
    public void playNowForOmahaRightAfterSitAndGoRefreshesTheQuickSeatLobby() {
        Map queries = new HashMap();
        // These fields line up with the options passed to subscribeLobbyRows below: real money,
        // Omaha hi, pot limit, six seats and a small bet of 10.
        queries.put(Integer.valueOf(2), new String[] {"monetaryType=REAL_MONEY", "gameType=OMAHA_HI",
                "bettingType=POT_LIMIT", "minPlayers=6", "maxPlayers=6", "smallBet=10"});
        SubscriptionManager subscriptions = new SubscriptionManager();
        subscriptions.setTorraTroLobby(GameTypeResolver.parseTorraTro(queries, new app.client2.ClientSettings(), false,
                OperatorStrategy.NETWORK_ONLY));
        LobbyManager lobbyManager = new LobbyManager(null, null, subscriptions);
        LobbySubscriptionManager lobbies = new LobbySubscriptionManager(null);
        lobbies.registerLobby(LobbyId.QUICK_SEAT, lobby(LobbyId.QUICK_SEAT, quickSeatQueries));
        // Cash games is registered as a second lobby, so a query sent to the wrong lobby would
        // show up in cashQueries.
        lobbies.registerLobby(LobbyId.CASH_GAMES, lobby(LobbyId.CASH_GAMES, cashQueries));
        LobbyActionsImpl actions = new LobbyActionsImpl(null, null, null, lobbies, null, lobbyManager, null, null, null,
                null, subscriptions, null, null, null);

        // The Sit and go lobby with its waiting-list sub view is the list shown before the Quick
        // seat tab.
        lobbyManager.getLobbySelection().setLobby(GameMode.SIT_AND_GO);
        lobbyManager.getLobbySelection().setSubView(GameType.SNG_WAITING_REAL_TEXAS);
        lobbyManager.getLobbySelection().setLobby(GameMode.QUICK_SEAT);
        actions.subscribeLobbyRows(new GameOption[] {GameOption.QUICK_SEAT, GameOption.REAL_MONEY, GameOption.OMAHA_HI,
                GameOption.POT_LIMIT, GameOption.SMALL_BET_10, GameOption.SIX_SEATS}, LobbyId.QUICK_SEAT);

        // the Omaha query is subscribed, then the quick-seat lobby refreshed; no other lobby is asked
        assertEquals(2, quickSeatQueries.size());
        assertEquals(0, cashQueries.size());
    }
}
