/*
 * Checks that the parser turns raw packet bytes into a message object. A registered type comes
 * back as its own class, any other type as a plain StreamableMessage, and a packet too short to
 * read fails with a runtime exception.
 */
package app.net.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.job.SessionId;
import app.net.messages.PlayersRemovedMessage;
import app.net.types.RegisteredPlayerTuple;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import messaging.StreamableMessage;
import org.junit.Test;

public class MessageParserTest {
    private final MessageParser parser = new MessageParser();

    /** A registration message written by its own class decodes to the same type and list (ListCodec through BinaryRecord). */
    @Test
    public void knownMessageRoundTrips() throws Exception {
        RegisteredPlayerTuple player = new RegisteredPlayerTuple();
        player.playerId = 7;
        player.nickname = "anna";
        player.registrationTime = 99L;
        PlayersRemovedMessage sent = new PlayersRemovedMessage(SessionId.forApplication());
        sent.removedPlayers = Arrays.asList(player);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The message writes its own wire form into the byte array, so the parser reads exactly
        // what a sender would produce.
        sent.write(new DataOutputStream(bytes));

        PlayersRemovedMessage read = (PlayersRemovedMessage) parser.parse(SessionId.forApplication(), bytes.toByteArray());

        // The removed players come back as an untyped list, so the element is cast to the tuple
        // type.
        RegisteredPlayerTuple back = (RegisteredPlayerTuple) read.getRemovedPlayers().get(0);
        assertEquals(1, read.getRemovedPlayers().size());
        assertEquals(Integer.valueOf(7), back.getPlayerId());
        assertEquals("anna", back.getNickname());
    }

    @Test
    public void unknownTypeFallsBackToStreamableMessage() {
        // These four bytes are not a registered message, and the parser still returns a message
        // instead of failing.
        assertTrue(parser.parse(SessionId.forApplication(), new byte[] {0x10, 0x00, 1, 2}) instanceof StreamableMessage);
    }

    @Test(expected = RuntimeException.class)
    public void truncatedPacketFails() {
        parser.parse(SessionId.forApplication(), new byte[] {0x0B});
    }
}
