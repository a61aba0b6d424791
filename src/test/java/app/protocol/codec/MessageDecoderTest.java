/*
 * Round-trips protocol messages. A message writes itself through its own write(DataOutputStream),
 * and MessageDecoder, or for tournament messages the MessageParser, reads the bytes back together
 * with a session id. Further tests check that input the decoder has no class for yields a plain
 * StreamableMessage, and that the truncated input tested throws.
 */
package app.protocol.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.job.SessionId;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import messaging.ContextMessage;
import messaging.StreamableMessage;
import net.soltetix.AddonCancelled;
import org.junit.Test;
import poker.messages.SitInResponse;
import poker.messages2.SitInResult;

public class MessageDecoderTest {
    /**
     * A single session id shared by every test; the round trip checks that the decoded message
     * carries this very instance rather than an equal copy.
     */
    private final SessionId table = SessionId.forTable(12);

    /** A table message written by its own class is decoded to that class, with the session id given. */
    @Test
    public void tableMessageRoundTrips() throws Exception {
        SitInResponse sent = new SitInResponse(table);
        sent.result = new SitInResult(4);

        SitInResponse read = (SitInResponse) new MessageDecoder().decode(table, bytesOf(sent));

        assertEquals(4, read.result.getResult());
        assertSame(table, read.getContext());
    }

    @Test
    public void unknownTableMessageFallsBack() {
        // The decoder has no class for this input, so it is expected to fall back to the generic
        // StreamableMessage instead of failing.
        assertTrue(new MessageDecoder().decode(table, new byte[] {0x03, (byte) 0xEA}) instanceof StreamableMessage);
    }

    /** The tournament decoder reads its own ids the same way. */
    @Test
    public void tournamentMessageRoundTrips() throws Exception {
        byte[] bytes = bytesOf(new AddonCancelled(table));
        assertTrue(new app.net.messages2.MessageParser().parse(table, bytes) instanceof AddonCancelled);
    }

    @Test(expected = RuntimeException.class)
    public void truncatedTableMessageFails() {
        // These bytes are too short for the message they begin, and the test expects a
        // RuntimeException.
        new MessageDecoder().decode(table, new byte[] {0x03, (byte) 0xE9});
    }

    /**
     * Produces the bytes exactly as the message's own write method emits them, so the decoders are
     * tested against the encoder's real output.
     */
    private static byte[] bytesOf(ContextMessage message) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        message.write(new DataOutputStream(bytes));
        return bytes.toByteArray();
    }
}
