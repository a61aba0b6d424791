/*
 * Checks DomainMessageSender's wire format in both directions. Outgoing messages go to the stub
 * channel, and the captured bytes are read back with StreamValueReader: first a 6-bit record id,
 * then the fields in order. Inbound bytes are written with ByteValueWriter in the same layout and
 * decoded by deserialize into the record their id selects. An unknown id raises WireException.
 */
package app.transport;

import static org.junit.Assert.assertEquals;

import app.wire.ByteValueWriter;
import app.wire.StreamValueReader;
import app.wire.WireException;
import com.melvanix.gfp.client.ChannelHandler;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import protocol.LobbyMetaDataRequest;
import protocol.data.RequestId;
import protocol.data.StatusNotification;
import protocol.data.Triple;

public class DomainMessageSenderTest {
    private byte[] sent;
    /**
     * Keeps the last bytes sent, whether through the broadcast path or the node path.
     */
    private final DomainMessageSender sender = new DomainMessageSender(new ChannelHandler() {
        public void onMessage(byte[] data) {
            sent = data;
        }

        public void onMessageFrom(Node peer, byte[] data) {
            sent = data;
        }

        public void attachStream(StreamHandler streamHandler) {
        }
    });

    /** What the outgoing writer produces is read back field by field by the byte-aligned reader. */
    @Test
    public void outgoingNotificationsReadBackWithTheStreamReader() {
        // StatusNotification is record id 13, followed by the request id 5 and the value 9 as
        // signed ints.
        sender.send(new StatusNotification(new RequestId(5), 9));
        StreamValueReader reader = new StreamValueReader(new ByteArrayInputStream(sent));
        assertEquals(13, reader.readBits(6));
        assertEquals(5, reader.readSignedInt());
        assertEquals(9, reader.readSignedInt());

        // Sending to a node uses the same encoding: id 26, then the two strings and the int.
        sender.sendToNode(new Node(2), new LobbyMetaDataRequest("cash", "filters", 4));
        reader = new StreamValueReader(new ByteArrayInputStream(sent));
        assertEquals(26, reader.readBits(6));
        assertEquals("cash", reader.readString());
        assertEquals("filters", reader.readString());
        assertEquals(4, reader.readSignedInt());
    }

    /** An inbound record is picked by its 6-bit id and read with its own field layout. */
    @Test
    public void inboundRecordIsDecodedByItsId() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ByteValueWriter writer = new ByteValueWriter(bytes);
        // Writes the value 6 in 6 bits, the record id that deserialize maps to Triple, then its
        // three fields.
        writer.writeAlignedBits(6, 6);
        writer.writeSignedInt(3);
        writer.writeString("lobby");
        writer.writeSignedInt(-8);

        Triple triple = (Triple) sender.deserialize(new ByteArrayInputStream(bytes.toByteArray()));

        assertEquals(3, triple.getRequestId());
        assertEquals("lobby", triple.getLobbyName());
        assertEquals(-8, triple.getLobbyId());
    }

    @Test(expected = WireException.class)
    public void unknownRecordIdIsRejected() {
        // A single byte whose record id matches no known record.
        sender.deserialize(new ByteArrayInputStream(new byte[] {63}));
    }
}
