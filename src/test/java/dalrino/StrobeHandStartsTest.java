/*
 * These tests check StrobeHandStartsRecorder, which keeps a game session for each strobe table id
 * in a GameRepository, writes one hand-start line per hand to a file under user.home, and forgets
 * a table when its container ends. setUp points user.home at a temporary folder and tearDown
 * restores it, so the file written during a test stays in that folder. Each test ends with
 * recorder.dispose(), and the first test shows that this deletes the file.
 */
package dalrino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.client2.ClientSettings;
import app.errors.ValidationException;
import app.game2.FastFoldType;
import app.game2.GameSessionController;
import app.game2.GameSessionKey;
import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import app.lobby3.LobbyHandler;
import app.model2.FoldType;
import app.model2.ItemList;
import app.session.LogoutController;
import app.strobe.StrobeProxyFactory;
import app.table.GameRepository;
import app.tablerequest.TableSeating;
import clock.SystemClock;
import credits.Credits;
import credits.MonetaryType;
import elvania.PlayerBroadcastIndication;
import events.DirectMessageDispatcher;
import messaging.MessageFilter;
import poker.session.TablePlayer;
import poker.session.TableSettings;
import strobe.StrobeGameContainer;

public class StrobeHandStartsTest {
    /**
     * System properties are shared by the whole JVM, so the real home is kept here and put back
     * after each test.
     */
    private String home;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private GameRepository tables;
    private StrobeHandStartsRecorder recorder;
    /**
     * Pool 12 for player "me". This matches the GameSessionKey(12, "me") used when the table is
     * created.
     */
    private final SessionId tableId = SessionId.forStrobeGameSession(12, "me");

    @Before
    public void setUp() throws Exception {
        home = System.getProperty("user.home");
        System.setProperty("user.home", tmp.getRoot().getPath());
        ClientSettings settings = new ClientSettings();
        tables = new GameRepository(null, settings, new SystemClock());
        // Registers player 7 under the name "me", the name used in the table id, the seat and the
        // written line.
        tables.setPlayerName(7, "me");
        // The final consumer ignores every record it is given.
        recorder = new StrobeHandStartsRecorder(tables, null, settings, new SystemClock(), record -> { });
    }

    @After
    public void tearDown() {
        System.setProperty("user.home", home);
    }

    /** A broadcast to a strobe table starts a hand: its fold items are stored and one line is appended to the hand-starts file. */
    @Test
    public void broadcastRecordsOneHandStartLine() throws Exception {
        // Positional settings with six seats and a single player, "me", holding a 500 stack.
        TableSettings pool = new TableSettings(tableId, "Pool 12", "pool", GameType.TEXAS_HOLDEM, MonetaryType.REAL_MONEY,
                BettingType.NO_LIMIT, new Credits(500), 50, 100, new Credits(5), new Credits(10), Credits.ZERO,
                Credits.ZERO, 6, 0L, 6, new HashSet(), Collections.singleton(new TablePlayer("me", new Credits(500), null)));
        // Creates the game under tableId, which is the id the broadcast below is addressed to.
        GameSessionController game = recorder.getOrCreateTable(tableId, pool, new GameSessionKey(12, "me"));
        // The name and seat count set here show up in the written line as "Pool 12" and
        // maxSeats=6.
        game.setTableName("Pool 12");
        game.setMaxSeats(6);
        StrobeGameManager manager = new StrobeGameManager(null, null, recorder, new TableCreator(tables, tables.getPlayerInfo()),
                new HashSet(), null);
        // Starts a hand for the pool's only player, "me".
        manager.startHand(game, pool.getPlayer("me"));

        // The broadcast's two fold items are stored on the game as FAST_FOLD and VIEW_FOLD, in the
        // same order, as the next assert checks.
        new StrobeRoundListener(null, null, recorder).onBroadcast(
                new PlayerBroadcastIndication(tableId, new ItemList(Arrays.asList(FoldType.FastFold, FoldType.DorvaVik))));

        assertEquals(Arrays.asList(FastFoldType.FAST_FOLD, FastFoldType.VIEW_FOLD), new ArrayList(game.getFoldState().getItems()));
        File file = new File(new File(tmp.getRoot(), "pokerclient/solneno"), "strobe-hand-starts.dat");
        String text = "";
        // The loop reads the file up to 100 times, 20 ms apart (about two seconds), so the test
        // still passes if the line is written after the broadcast call returns.
        for (int i = 0; i < 100 && text.isEmpty(); i++) {
            Thread.sleep(20);
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        // The pattern must match the whole text, ending with the platform line separator, so
        // exactly one line is accepted.
        assertTrue(text, text.matches("\\d+,.*,Pool 12,.*,user=\\[me\\],maxSeats=6,seat0=\\[me\\]" + System.getProperty("line.separator")));
        recorder.dispose();
        assertFalse(file.exists());
    }

    @Test
    public void unknownTableIsRejected() {
        try {
            // Pool 99 was never created, so the lookup fails with a ValidationException rather
            // than returning null.
            recorder.getTable(SessionId.forStrobeGameSession(99, "me"));
            fail();
        } catch (ValidationException expected) {
            assertTrue(expected.getMessage().startsWith("No game exists with id"));
        }
        recorder.dispose();
    }

    /**
     * A hand's container that ends (as a lost connection ends it) drops the hand's table, so the same
     * table id from a restarted server gets a new table session.
     */
    @Test
    public void anEndedHandsTableIsForgotten() {
        DirectMessageDispatcher core = new DirectMessageDispatcher();
        DirectMessageDispatcher ui = new DirectMessageDispatcher();
        // A LobbyHandler over the same repository listens on the core dispatcher for
        // application-level messages.
        core.subscribe(new MessageFilter(SessionId.forApplication()), new LobbyHandler(null, null, null, tables, null,
                null, new TableSeating(tables, record -> { }), null, null, null, null, null, null, null, null, null));
        SessionId hand = SessionId.forTable(30100001L);
        GameSessionKey key = new GameSessionKey(301, "me");
        TableSettings pool = new TableSettings(hand, "Pool", "pool", GameType.TEXAS_HOLDEM, MonetaryType.REAL_MONEY,
                BettingType.NO_LIMIT, null, 0, 0, null, null, null, null, 6, 0L, 6, new HashSet(), new HashSet());
        // Keeps the first session so it can be compared with the one created after the container
        // ends.
        GameSessionController before = recorder.getOrCreateTable(hand, pool, key);

        ((StrobeGameContainer) new StrobeProxyFactory(null, core, ui, null, new LogoutController(core, ui))
                .createGame(key, hand.getNumericId(), GameType.TEXAS_HOLDEM)).onDisposed();

        // A different instance shows that the old session was dropped and a new one built.
        assertNotSame(before, recorder.getOrCreateTable(hand, pool, key));
        recorder.dispose();
    }
}
