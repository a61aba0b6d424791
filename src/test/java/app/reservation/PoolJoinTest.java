package app.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import app.autopost.InfoTextBuilder;
import app.error2.ByteMessageListener;
import app.game2.DorvaVikSession;
import app.game2.GameSessionKey;
import app.lobby7.PanelFactory;
import app.messages.CompositeMessageFormatter;
import app.messages.ResourceBundleFormatter;
import app.pool.PoolViewManager;
import app.pool.SessionFactoryImpl;
import app.popup.PopupManager;
import app.protocol.model.ProtocolType;
import app.session4.AccountManager;
import app.view.PanelLayer;
import app.visitor.PoolSession;
import app.wire.ByteValueWriter;
import app.wire.StreamValueReader;
import app.wire.ValueReader;
import app.wire.ValueWriter;
import app.wrap.ByteSink;
import app.wrap.Unwrapper;
import app.wrap.Wrapper;
import clock.SystemClock;

/**
 * Joining a fast-fold pool from the lobby's join: the buy-in session connects to the pool, asks
 * for the buy-in range once the pool's configuration arrives, buys in with the dialog's amount,
 * and the session the pool opens for the player gets its game session.
 */
public class PoolJoinTest {
    private final List<byte[]> sent = new ArrayList<byte[]>();
    private final List<GameSessionKey> games = new ArrayList<GameSessionKey>();
    private final CompositeMessageFormatter messages = new CompositeMessageFormatter();
    private PoolSession pool;
    private BuyInSession buyIn;

    @Test
    public void buyInOpensAGameSessionForThePoolsNewSession() {
        joinPool();
        assertEquals(0, clientEvent(sent.get(0)).readBits(3)); // the buy-in range is asked for

        pool.onData(poolRecord(1, out -> {
            out.writeSignedLong(50000);
            out.writeSignedLong(200);
            out.writeSignedLong(1000);
        }));
        assertEquals(1000, buyIn.getAmount().getAmount());

        buyIn.onAmountChanged(buyIn.getAmount());
        ValueReader buy = clientEvent(sent.get(1));
        assertEquals(1, buy.readBits(3));
        assertEquals(1000, buy.readSignedLong());

        pool.onData(poolRecord(3, out -> out.writeUnsignedInt(0)));
        pool.onData(poolRecord(0, out -> {
            out.writeString("301001");
            range(out, 1000);
        }));
        assertEquals(1, games.size());
        assertEquals(new GameSessionKey(301, "301001"), games.get(0));
    }

    /** The buy-in range brings the player's balance (its minimum): the dialog shows it, and refuses more. */
    @Test
    public void buyInRangeShowsTheBalanceAndRefusesMore() {
        joinPool();
        pool.onData(poolRecord(1, out -> {
            out.writeSignedLong(500);
            out.writeSignedLong(200);
            out.writeSignedLong(500);
        }));

        assertEquals(500, buyIn.getNextAmount().getAmount());
        buyIn.setAmountText("6");
        assertFalse(buyIn.validateAmount().isValid());
        buyIn.setAmountText("5");
        assertTrue(buyIn.validateAmount().isValid());
    }

    /** A pool table's title shows the pool's blinds: the small bet and the blinds' percentages of it. */
    @Test
    public void poolTableTitleShowsThePoolsBlinds() {
        joinPool();
        DorvaVikSession variant = new DorvaVikSession(null, false, new SystemClock(), buyIn.account,
                new GameSessionKey(301, "301001"));
        InfoTextBuilder title = new InfoTextBuilder("{1}", variant.addTable(30100001L), new ResourceBundleFormatter(null));
        title.addBlindsAnteLine();

        assertEquals("0.05/0.10", title.build().replaceAll("[^0-9./]", ""));
    }

    /** The buy-in session connects to the pool, which sends its configuration. */
    private void joinPool() {
        ByteMessageListener connection = new ByteMessageListener() {
            public void send(byte[] data) { sent.add(data); }
            public void close() { }
        };
        PoolViewManager pools = new PoolViewManager(new SessionFactoryImpl(), (poolId, listener) -> {
            pool = (PoolSession) listener;
            return connection;
        });
        PopupManager dialogs = new PopupManager(layer -> { }, new PanelFactory(null, null, null, null, null) {
            public PanelLayer createImagePanel(Dimension size) { return new PanelLayer(messages); }
        }, messages, null);
        dialogs.register("RESERVE_CREDITS_DIALOG_ID", data -> { });
        buyIn = new BuyInSession(messages, pools, new AccountManager(null, new SystemClock()),
                key -> { games.add(key); return null; }, dialogs);

        buyIn.setAmountChips(301);
        pool.onConnectionEstablished(connection);
        pool.onData(poolRecord(10, out -> {
            out.writeString("Fast Hold'em");
            out.writeString("301");
            out.writeUnsignedInt(0); // Texas hold'em
            out.writeUnsignedInt(0); // real money
            out.writeUnsignedInt(1); // no limit
            range(out, 10); // the small bet
            out.writeUnsignedInt(50); // the small blind, in percent of it
            out.writeUnsignedInt(100); // the big blind
            range(out, 0);
            range(out, 200);
            range(out, 1000);
            range(out, 1);
            out.writeUnsignedInt(6);
            out.writeSignedLong(20000);
            out.writeUnsignedInt(6);
            out.writeUnsignedInt(0); // no players in the pool
            out.writeUnsignedInt(0); // no sessions of the player
        }));
    }

    private static void range(ValueWriter out, long amount) {
        out.writeSignedLong(amount);
        out.writeSignedLong(amount);
        out.writeSignedLong(amount);
    }

    /** A pool message as the server sends it: its 5-bit record id and fields, wrapped for the pool. */
    private static byte[] poolRecord(int id, Consumer<ValueWriter> fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ValueWriter out = new ByteValueWriter(bytes);
        out.writeAlignedBits(id, 5);
        fields.accept(out);
        return Wrapper.POOL_WRAPPER.transform(bytes.toByteArray());
    }

    /** A client event sent to the pool, out of its pool wrapping. */
    private static ValueReader clientEvent(byte[] data) {
        final byte[][] inner = new byte[1][];
        Unwrapper.UNWRAPPING.unwrap(data, new ByteSink() {
            public void onPool(byte[] message) { inner[0] = message; }
            public void onTableLegacy(byte[] message) { throw new AssertionError(ProtocolType.TABLE_LEGACY); }
            public void onTableStrobe(byte[] message) { throw new AssertionError(ProtocolType.TABLE_STROBE); }
        });
        return new StreamValueReader(new ByteArrayInputStream(inner[0]));
    }
}
