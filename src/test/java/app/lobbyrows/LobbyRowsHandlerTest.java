/*
 * Drives LobbyRowsHandler with lobby and registration messages and checks what reaches the shared
 * GameRules and the views that read it. Covered are the scheduled tournament rows, their status
 * and buy-in columns, the register state seen by TournamentRowModel, the tournaments a
 * SeatStatusListener reports, query filtering, and the star-player mark in the tournament table.
 * loadScheduledList sets the scheduled lobby's queries, hands one tournament node to the handler
 * and waits on a latch until exactly one scheduled real-money row is listed. Registration messages
 * are then handled, and onEventThread drains the Swing queue before any assertion reads the rows.
 */
package app.lobbyrows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.game.model.GameStrategy;
import app.game.rules.GameOption;
import app.game.rules.GameTypeResolver;
import app.game.rules.SubscriptionManager;
import app.lobby2.PropertyId;
import app.lobby2.PropertyValue;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobby7.TournamentRowModel;
import app.seat.SeatStatusListener;
import app.messages2.SeatingInfoMessage;
import app.swing.SortableTableModel;
import app.table.GameRepository;
import app.table.GameRules;
import app.messages.CompositeMessageFormatter;
import app.tablecolumns.RegistrationColumn;
import app.tablecolumns.StatusCodeColumn;
import app.tournament.protocol.TournamentMessageTypes;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import credits.CreditsFactory;
import lobby.LobbyNodeInternal;
import lobby.view.TournamentTableFactory;
import lobby3.LobbySubscription;
import message2.ChannelInfoMessage;
import message2.ChannelListMessage;
import message2.SingleChannelMessage;
import talmetor.TalmeTorListener;
import skin.AvatarSource;
import skin.TestSkins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A tournament lobby update reaches the tournament list's rows, and the registration service's
 * confirmations reach those rows and the details' register buttons; the list marks the tournaments
 * the star players play.
 */
public class LobbyRowsHandlerTest {

    /**
     * Start time in milliseconds put into the tournament node; the seat status tests expect it
     * back plus the 7 that followTournaments hands to the listener.
     */
    private static final long START = 1800000000000L;
    /**
     * The handler and the rules get the same SubscriptionManager, so both see the scheduled
     * queries that loadScheduledList sets.
     */
    private final SubscriptionManager subscriptions = new SubscriptionManager();
    private final GameRules rules = new GameRules(subscriptions, null, null, null);
    private final LobbyRowsHandler handler = new LobbyRowsHandler(null, subscriptions, rules);

    /**
     * Three queries keyed by number: 10 and 12 are Texas Hold'em scheduled tournaments in real and
     * play money, 11 is a real-money sit-and-go. The node is sent under query 10, the real-money
     * scheduled one.
     */
    private static Map tournamentQueries() {
        Map queries = new HashMap();
        queries.put(Integer.valueOf(10), new String[] {"monetaryType=REAL_MONEY", "gameContainerType=SCHEDULED_TOURNAMENT",
                "gameType=TEXAS_HOLDEM", "minPlayers=2", "maxPlayers=9", "minBuyIn=1000", "maxBuyIn=1000"});
        queries.put(Integer.valueOf(11), new String[] {"monetaryType=REAL_MONEY", "gameContainerType=SNG_TOURNAMENT",
                "gameType=TEXAS_HOLDEM", "minPlayers=2", "maxPlayers=6", "minBuyIn=500", "maxBuyIn=500"});
        queries.put(Integer.valueOf(12), new String[] {"monetaryType=PLAY_MONEY", "gameContainerType=SCHEDULED_TOURNAMENT",
                "gameType=TEXAS_HOLDEM", "minPlayers=2", "maxPlayers=9", "minBuyIn=100", "maxBuyIn=100"});
        return queries;
    }

    /**
     * The array alternates TournamentMessageTypes ids with their values; each pair becomes a
     * PropertyValue stored under its id. Name "Daily", buy-in 1000 and START are the values the
     * tests read back from the row, and the node's id supplier returns 202.
     */
    private static LobbyNodeInternal tournamentNode() {
        Map properties = new HashMap();
        Object[] values = {TournamentMessageTypes.NAME, "Daily", TournamentMessageTypes.STATUS, Integer.valueOf(1),
                TournamentMessageTypes.MONETARY_TYPE, Integer.valueOf(0), TournamentMessageTypes.ENROLLED, Integer.valueOf(0),
                TournamentMessageTypes.REGISTRATION_ALLOWED, Boolean.TRUE, TournamentMessageTypes.BUY_IN, Long.valueOf(1000),
                TournamentMessageTypes.START_TIME, Long.valueOf(START)};
        for (int i = 0; i < values.length; i += 2) {
            properties.put(values[i], new PropertyValue((PropertyId) values[i], values[i + 1]));
        }
        return new LobbyNodeInternal(() -> 202L, properties);
    }

    private GameStrategy loadScheduledList() throws InterruptedException {
        // The queries are set before the update is handled, so the subscription for query 10 can
        // be resolved when the node arrives.
        subscriptions.setScheduledTournamentLobby(GameTypeResolver.parseScheduledTournaments(tournamentQueries()));
        final CountDownLatch listed = new CountDownLatch(1);
        // The listener is added before handle because the row may reach the rules asynchronously;
        // it releases the latch only once the scheduled real-money list holds exactly one row.
        rules.addListener(new ListEventListener() {
            public void onListEvent(ListEvent event) {
                if (rules.getTablesOfType(GameType.SCHEDULED_REAL).length == 1) {
                    listed.countDown();
                }
            }
        });
        // A seating update for the scheduled lobby carrying the one node and two empty lists.
        handler.handle(new SeatingInfoMessage(LobbyId.SCHEDULED_TOURNAMENTS,
                new LobbySubscription(LobbyId.SCHEDULED_TOURNAMENTS, 10), Arrays.asList(tournamentNode()),
                Collections.emptyList(), Collections.emptyList()));
        // Fails the test when the row is not listed within five seconds.
        assertTrue(listed.await(5, TimeUnit.SECONDS));
        GameStrategy[] rows = rules.getTablesOfType(GameType.SCHEDULED_REAL);
        assertEquals(1, rows.length);
        return rows[0];
    }

    @Test
    public void aTournamentLobbyUpdateReachesTheScheduledList() throws InterruptedException {
        GameStrategy row = loadScheduledList();

        assertEquals("Daily", row.getName());
        assertTrue(row.isScheduled());
        // "-" is the status code of a row without a registration; after a confirmation the same
        // column shows "R".
        assertEquals("-", new StatusCodeColumn().format(row));
        // the buy-in column shows the amount in the row's money, not a bare number
        assertEquals(new CreditsFactory(row.getMonetaryType()).create(1000).format(),
                new RegistrationColumn(new CompositeMessageFormatter()).format(row));
    }

    @Test
    public void aConfirmedRegistrationMarksTheRowAndSwapsRegisterForUnregister() throws Exception {
        GameStrategy row = loadScheduledList();
        // The details model gets five null collaborators and the rules' registration manager, the
        // one whose state the handler's confirmations change.
        TournamentRowModel details = new TournamentRowModel(null, null, null, null, null, rules.getRegistrationManager());
        details.setTournament(row);
        assertTrue(details.canRegister());
        assertFalse(details.canUnregister());

        // A SingleChannelMessage naming the tournament confirms the registration; the
        // ChannelInfoMessage with the same name later removes it again.
        handler.handle(new SingleChannelMessage("Daily"));
        // Confirmations reach the rows on the event thread, so the assertions wait for it first.
        onEventThread();
        assertEquals("R", new StatusCodeColumn().format(row));
        assertFalse(details.canRegister());
        assertTrue(details.canUnregister());
        assertTrue(details.isRegistered());

        // After removal the status returns to "-" and register is offered again.
        handler.handle(new ChannelInfoMessage("Daily"));
        onEventThread();
        assertEquals("-", new StatusCodeColumn().format(row));
        assertTrue(details.canRegister());
        assertFalse(details.isRegistered());
    }

    /**
     * The player's registrations, read after the tournament rows (as the stand-in sends them), reach
     * the listener that follows his tournaments, with their start.
     */
    @Test
    public void registrationsReadAfterTheRowsReachTheSeatStatusListener() throws Exception {
        loadScheduledList();
        List followed = followTournaments();

        // The refresh names Daily after the row is already listed, so the listener can look up its
        // start.
        handler.handle(new ChannelListMessage("1 Daily"));
        onEventThread();

        // START plus 7: the row's start time plus the amount given to the SeatStatusListener.
        assertEquals(Arrays.asList("Daily " + (START + 7)), followed);
    }

    /**
     * The registrations asked for at the lobby's selection are reset on the event thread the rows
     * read them on, so a reading of the rows never sees them change under it.
     */
    @Test
    public void theRegistrationsAreResetOnTheThreadTheRowsReadThemOn() throws Exception {
        GameStrategy row = loadScheduledList();
        final TournamentRowModel details = new TournamentRowModel(null, null, null, null, null, rules.getRegistrationManager());
        details.setTournament(row);
        final CountDownLatch handled = new CountDownLatch(1);
        final List read = new ArrayList();
        // The queued task reads the register state, blocks until handle has returned, then reads
        // again. Both reads must be false, which shows the reset queued by the handler runs only
        // after this task finishes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                read.add(details.isRegistered());
                try {
                    // While this task blocks the event thread, anything the handler queues waits
                    // behind it.
                    handled.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                read.add(details.isRegistered());
            }
        });
        handler.handle(new ChannelListMessage("1 Daily"));
        // Releases the blocked task only after handle has returned, so its second read comes after
        // the handler ran.
        handled.countDown();
        // Waits for the blocked task and everything queued after it, including the reset, before
        // asserting.
        onEventThread();

        assertEquals(Arrays.asList(false, false), read);
        // Once the queue is drained the refresh has marked the tournament as registered.
        assertTrue(details.isRegistered());
    }

    /**
     * Once the lists drop the tournament's row (its lobby's subscription expired), a refresh of the
     * registrations reports nothing; the first refresh with the row listed again reports it.
     */
    @Test
    public void aRegistrationWhoseRowTheListsDroppedIsReportedWhenTheRowIsListedAgain() throws Exception {
        loadScheduledList();
        List followed = followTournaments();
        // An empty strategy array removes the row, as when its lobby's subscription expires, so
        // the next refresh finds no row to report.
        rules.setStrategies(new GameStrategy[0]);

        handler.handle(new ChannelListMessage("1 Daily"));
        onEventThread();
        assertEquals(Collections.emptyList(), followed);

        // Listing the row again lets the identical refresh report it with the start taken from the
        // row.
        loadScheduledList();
        handler.handle(new ChannelListMessage("1 Daily"));
        onEventThread();
        assertEquals(Arrays.asList("Daily " + (START + 7)), followed);
    }

    // the tournaments the seat status listener reports, each with its start plus 7
    private List followTournaments() {
        final List followed = new ArrayList();
        // The 7 passed last is the amount added to each reported start. Only addTournament records
        // anything; the other callbacks are left empty.
        rules.getRegistrationManager().addListener(new SeatStatusListener(rules, new TalmeTorListener() {
            public void addTournament(String ref, long expiryTime) {
                followed.add(ref + " " + expiryTime);
            }
            public void removeTournament(String ref) {
            }
            public void addTalrotix(Long gameContainer) {
            }
            public void removeTalrotix(Long gameContainer) {
            }
            public boolean isActive() {
                return true;
            }
            public void onSuccess() {
            }
            public void onFailure() {
            }
        }, Long.valueOf(7)));
        return followed;
    }

    @Test
    public void theListShowsOnlyTheRowsOfTheQueriesTheFilterAsksFor() throws InterruptedException {
        GameStrategy row = loadScheduledList();

        // Query 10 is Texas Hold'em, so that filter lists the row; no query matches Omaha, so the
        // same cached row is left out.
        assertEquals(Arrays.asList(row), Arrays.asList(rules.getRows(GameType.SCHEDULED_REAL, false, false,
                scheduledFilter(GameOption.TEXAS_HOLDEM), null)));
        // the row stays cached (its subscription passive for a while) but another filter does not list it
        assertEquals(0, rules.getRows(GameType.SCHEDULED_REAL, false, false, scheduledFilter(GameOption.OMAHA_HI),
                null).length);
    }

    @Test
    public void aTournamentTheStarPlayersPlayIsMarkedInTheList() throws Exception {
        GameStrategy row = loadScheduledList();
        AvatarSource skin = TestSkins.load();
        // The same repository is given to the table factory and later receives the star player's
        // tournament, which is how the renderer learns of it.
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        JTable list = new TournamentTableFactory(new CompositeMessageFormatter(), registry, skin,
                new ComponentFactory(new CompositeMessageFormatter(), null),
                skin.screens.lobby.tournamentsPane.defaultPane.tableList, false).createTable();
        ((SortableTableModel) list.getModel()).setRows(Arrays.asList(row));

        // a state from the talmetor service lists the tournament by the reference a star player
        // registered with (TalmeTorCallbackImpl.onGamesState)
        registry.getTalmeTorRepository().addTournament("Daily");

        // Column 2 of row 0 shows the tournament name; preparing the renderer returns the label as
        // it would be drawn.
        JLabel name = (JLabel) list.prepareRenderer(list.getCellRenderer(0, 2), 0, 2);
        assertEquals("Daily", name.getText());
        // The mark is the skin's icon cell style image, compared by identity rather than by
        // pixels.
        assertSame(skin.uiLayout.tableList.iconCellStyle.icon.image, ((ImageIcon) name.getIcon()).getImage());
    }

    // the lists take the registrations on the event thread
    private static void onEventThread() throws Exception {
        // invokeAndWait with an empty task returns only after every event queued before it has
        // run.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Only the fourth entry, the game, varies between calls; the others ask for real-money
     * scheduled tournaments at any stakes and seat count.
     */
    private static GameOption[] scheduledFilter(GameOption game) {
        return new GameOption[] {GameOption.SCHEDULED_TOURNAMENT, GameOption.REAL_MONEY,
                GameOption.SCHEDULED_TOURNAMENT, game, GameOption.ANY_STAKES, GameOption.ANY_SEATS};
    }
}
