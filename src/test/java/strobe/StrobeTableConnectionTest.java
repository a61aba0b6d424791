/*
 * Feeds wrapped byte frames into a StrobeTableConnection for the strobe pools id and records what
 * its one TableListener receives. Each record is written with ByteValueWriter as a 3-bit record id
 * followed by its fields, then wrapped with TABLE_STROBE_WRAPPER, or with POOL_WRAPPER for the
 * rejected pool frame. Each visit method stores a different value, so the list shows which decoder
 * ran.
 */
package strobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.job.SessionId;
import app.model2.FlagRecord;
import app.model2.FoldType;
import app.model2.ItemList;
import app.model2.PairRecord;
import app.wire.ByteValueWriter;
import app.wire.WireException;
import app.wrap.Wrapper;
import messaging.Message2;

public class StrobeTableConnectionTest {
    /**
     * Filled in arrival order: an item list is stored as its items, a flag record as a Boolean,
     * and a pair record as itself.
     */
    private final List<Object> received = new ArrayList<Object>();
    private final StrobeTableConnection connection = new StrobeTableConnection(SessionId.forStrobePools());

    public StrobeTableConnectionTest() {
        connection.addListener(new TableListener() {
            public void handle(Message2 message) { received.add(message); }
            public void visit(PairRecord message) { received.add(message); }
            public void visit(ItemList message) { received.add(message.getItems()); }
            public void visit(FlagRecord message) { received.add(Boolean.valueOf(message.getFlag())); }
        });
    }

    /** A strobe-wrapped record is decoded by its 3-bit id and reaches the listeners through the matching visit. */
    @Test
    public void strobeRecordsReachListenersByRecordType() {
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        ByteValueWriter writer = new ByteValueWriter(items);
        // Id 1 is an item list: a count of 2, then two 2-bit FoldType indexes.
        writer.writeBits(1, 3);
        writer.writeUnsignedInt(2);
        writer.writeBits(FoldType.FastFold.getIndex(), 2);
        writer.writeBits(FoldType.DorvaVik.getIndex(), 2);
        connection.receive(Wrapper.TABLE_STROBE_WRAPPER.transform(items.toByteArray()));

        ByteArrayOutputStream flag = new ByteArrayOutputStream();
        writer = new ByteValueWriter(flag);
        // Id 5 is a flag record holding one boolean.
        writer.writeBits(5, 3);
        writer.writeBoolean(true);
        connection.receive(Wrapper.TABLE_STROBE_WRAPPER.transform(flag.toByteArray()));

        ByteArrayOutputStream pair = new ByteArrayOutputStream();
        writer = new ByteValueWriter(pair);
        // Id 0 is a pair record holding two signed longs.
        writer.writeBits(0, 3);
        writer.writeSignedLong(-5);
        writer.writeSignedLong(7);
        connection.receive(Wrapper.TABLE_STROBE_WRAPPER.transform(pair.toByteArray()));

        // The list's order matches the order the frames were sent, so each record is decoded
        // before the next frame arrives.
        assertEquals(Arrays.asList(FoldType.FastFold, FoldType.DorvaVik), received.get(0));
        assertEquals(Boolean.TRUE, received.get(1));
        assertEquals(PairRecord.class, received.get(2).getClass());
        // Exactly three entries, so handle(Message2) was never called for these records.
        assertEquals(3, received.size());
    }

    @Test
    public void unknownRecordIdAndPoolFramesAreRejected() {
        try {
            // The record id must be rejected with a WireException before any listener is called.
            connection.receive(Wrapper.TABLE_STROBE_WRAPPER.transform(new byte[] {3}));
            fail("record id 3 is not a table record");
        } catch (WireException expected) {
        }
        try {
            // A pool-wrapped frame is refused with a RuntimeException carrying this exact message.
            connection.receive(Wrapper.POOL_WRAPPER.transform(new byte[] {5, 1}));
            fail("a pool frame on a table connection");
        } catch (RuntimeException expected) {
            assertEquals("Received a strobe pool message to a strobe table.", expected.getMessage());
        }
        // Neither rejected frame reached the listener.
        assertEquals(0, received.size());
    }
}
