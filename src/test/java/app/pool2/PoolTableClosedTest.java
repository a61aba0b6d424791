/*
 * Builds a fast-fold table session through StrobeHandStartsRecorder, and a TableScreenProvider
 * whose PoolViewManager opens the pool through a connector lambda that keeps the created
 * PoolSession. The test then feeds that session two records built by poolRecord. The first
 * describes the pool and lists the player's session at a table, and the second carries only that
 * session's id. The disconnect dialog's layer is expected hidden after the first record and
 * visible after the second.
 */
package app.pool2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.client2.ClientSettings;
import app.error2.ByteMessageListener;
import app.game2.GameSessionController;
import app.game2.GameSessionKey;
import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import app.messages.IdentityMessageFormatter;
import app.pool.PoolViewManager;
import app.pool.SessionFactoryImpl;
import app.table.GameRepository;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import app.visitor.PoolSession;
import app.wire.ByteValueWriter;
import app.wire.ValueWriter;
import app.wrap.Wrapper;
import clock.SystemClock;
import credits.Credits;
import credits.MonetaryType;
import dalrino.StrobeHandStartsRecorder;
import poker.session.TablePlayer;
import poker.session.TableSettings;
import skin.TestSkins;
import table.TableContext;

/**
 * Leaving a fast-fold pool: the pool table's message over the table stays hidden while the
 * player's session is in the pool, and shows once the pool ends the session.
 */
public class PoolTableClosedTest {
    /**
     * A fresh folder for each test; user.home is pointed at it below, so the home directory the
     * code under test sees is a throwaway one.
     */
    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    /**
     * Read when the test object is built, before the test changes it, and put back after each
     * test.
     */
    private final String userHome = System.getProperty("user.home");
    /**
     * Stays null until PoolViewManager calls the connector; the test uses it only after creating
     * the dialog.
     */
    private PoolSession pool;

    @After
    public void restoreHome() {
        System.setProperty("user.home", userHome);
    }

    @Test
    public void theEndOfThePlayersSessionShowsTheTableClosed() throws Exception {
        System.setProperty("user.home", home.getRoot().getPath());
        GameSessionKey key = new GameSessionKey(301, "301001");
        SessionId tableId = SessionId.forStrobeGameSession(301, "301001");
        // The settings hold the same values that the first pool record writes field by field
        // below.
        TableSettings settings = new TableSettings(tableId, "Fast Hold'em", "301", GameType.TEXAS_HOLDEM,
                MonetaryType.REAL_MONEY, BettingType.NO_LIMIT, new Credits(1000), 100, 20, new Credits(0),
                new Credits(200), new Credits(1000), new Credits(1), 6, 20000L, 6, new HashSet(),
                Collections.singleton(new TablePlayer("301001", new Credits(1000), null)));
        ClientSettings client = new ClientSettings();
        StrobeHandStartsRecorder recorder = new StrobeHandStartsRecorder(new GameRepository(null, client,
                new SystemClock()), null, client, new SystemClock(), record -> { });
        GameSessionController game = recorder.getOrCreateTable(tableId, settings, key);
        TableContext context = new TableContext(game, TestSkins.load(), null, new ComponentFactory(new IdentityMessageFormatter(),
                null), null, null, null, null, null);
        // Sends and closes are ignored; the test drives the pool only through its onData calls.
        ByteMessageListener connection = new ByteMessageListener() {
            public void send(byte[] data) { }
            public void close() { }
        };
        PoolViewManager pools = new PoolViewManager(new SessionFactoryImpl(), (poolId, listener) -> {
            pool = (PoolSession) listener;
            return connection;
        });
        TableScreenProvider provider = new TableScreenProvider(null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, pools, null, null, null, null, context, null, null);

        PanelLayer message = provider.createViewFactory(context, null, null, null, null).createDisconnectDialog();
        pool.onConnectionEstablished(connection);
        pool.onData(poolRecord(10, out -> {
            out.writeString("Fast Hold'em");
            out.writeString("301");
            out.writeUnsignedInt(0); // Texas hold'em
            out.writeUnsignedInt(0); // real money
            out.writeUnsignedInt(1); // no limit
            range(out, 1000);
            out.writeUnsignedInt(100);
            out.writeUnsignedInt(20);
            range(out, 0);
            range(out, 200);
            range(out, 1000);
            range(out, 1);
            out.writeUnsignedInt(6);
            out.writeSignedLong(20000);
            out.writeUnsignedInt(6);
            out.writeUnsignedInt(0); // no players in the pool
            // 1000 matches the Credits given to the TablePlayer in the settings above.
            out.writeUnsignedInt(1); // the player's session, sitting in at a table
            out.writeString("301001");
            out.writeSignedLong(1000);
            out.writeUnsignedInt(1);
            out.writeSignedLong(30100001);
        }));
        assertFalse(((Component) message.getLayer()).isVisible());

        // The second record carries only the session id "301001", the same one as in the first
        // record and in the game key.
        pool.onData(poolRecord(4, out -> out.writeString("301001")));
        assertTrue(((Component) message.getLayer()).isVisible());
        recorder.dispose();
    }

    /**
     * Each amount goes out as three equal signed longs, in the form the record expects for these
     * settings.
     */
    private static void range(ValueWriter out, long amount) {
        out.writeSignedLong(amount);
        out.writeSignedLong(amount);
        out.writeSignedLong(amount);
    }

    /** A pool message as the server sends it: its 5-bit record id and fields, wrapped for the pool. */
    private static byte[] poolRecord(int id, Consumer<ValueWriter> fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ValueWriter out = new ByteValueWriter(bytes);
        // The record id takes 5 bits, so ids from 0 to 31 fit; 10 and 4 both do.
        out.writeAlignedBits(id, 5);
        fields.accept(out);
        // The raw record is passed through the pool wrapper, giving the bytes onData is fed.
        return Wrapper.POOL_WRAPPER.transform(bytes.toByteArray());
    }
}
