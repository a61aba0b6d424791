package strobe;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.error2.ByteMessageListener;
import app.game2.GameSessionKey;
import app.job.GameType;
import app.job.SessionId;
import app.model2.FoldType;
import app.table.requests.TableActionSender;
import app.wire.StreamValueReader;
import app.wire.ValueReader;
import app.wrap.ByteSink;
import app.wrap.Unwrapper;
import events.DirectMessageDispatcher;

/**
 * A fast fold at a pool's table: the table's fold request goes over the bus to the strobe game
 * container of the hand, which sends it to the hand's game container as a pool table record (the
 * server then moves the player's session on to its next hand).
 */
public class FastFoldTest {
    private static final SessionId HAND = SessionId.forTable(30100002L);
    private final List<byte[]> strobeRecords = new ArrayList<byte[]>();

    @Test
    public void fastFoldReachesTheHandsGameContainerAsAPoolTableRecord() {
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        StrobeGameContainer hand = new StrobeGameContainer(new GameSessionKey(301, "301001"), HAND.getNumericId(), null,
                GameType.TEXAS_HOLDEM, bus, bus, null, null, new StrobeTableConnection(HAND));
        bus.register(hand.getMessageFilter(), hand);
        hand.onConnectionEstablished(new ByteMessageListener() {
            public void send(byte[] data) {
                Unwrapper.UNWRAPPING.unwrap(data, new ByteSink() {
                    public void onPool(byte[] message) { throw new AssertionError("a pool message"); }
                    public void onTableLegacy(byte[] message) { throw new AssertionError("a table request"); }
                    public void onTableStrobe(byte[] message) { strobeRecords.add(message); }
                });
            }

            public void close() { }
        });

        new TableActionSender(bus).sendFastFold(HAND);

        assertEquals(1, strobeRecords.size());
        ValueReader record = new StreamValueReader(new ByteArrayInputStream(strobeRecords.get(0)));
        assertEquals(3, record.readBits(3));
        assertEquals(FoldType.FastFold, FoldType.fromIndex(record.readBitsShort(2)));
    }
}
