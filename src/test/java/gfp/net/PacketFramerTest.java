/*
 * These tests check the packet layer. PacketBuilder writes frames and PacketFramer puts them back
 * together from any split of the byte stream, passing each decoded message to ConnectionEvents.
 * Bad input is rejected with an IOException: a negative length in the framer and an unknown
 * message type in ServerMessageParser. The last test checks that the connect message with auth
 * parameters matches the encoded handshake.
 */
package gfp.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.melvanix.gfp.client.ServiceVersion;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class PacketFramerTest {
    private final List<String> calls = new ArrayList<String>();
    /**
     * A dynamic proxy that records each call as its method name followed by its argument list, for
     * example "onPong[1234]".
     */
    private final ConnectionEvents events = (ConnectionEvents) Proxy.newProxyInstance(
            ConnectionEvents.class.getClassLoader(), new Class[] {ConnectionEvents.class},
            (proxy, method, args) -> {
                calls.add(method.getName() + Arrays.asList(args));
                return null;
            });

    /** Frames built by PacketBuilder come back whole from PacketFramer, whatever chunks they arrive in. */
    @Test
    public void framesSplitAcrossChunksAreDispatchedInOrder() throws IOException {
        PacketBuilder builder = PacketBuilder.create();
        builder.writeString("node1");
        builder.writeShort(8081);
        builder.writeShort(3);
        // The first frame gets type 16. Because the second frame decodes to just 1234, build must
        // have cleared the builder's content for reuse.
        byte[] mapping = builder.build(16);
        builder.writeLong(1234L);
        byte[] pong = builder.build(7);
        byte[] stream = new byte[mapping.length + pong.length];
        System.arraycopy(mapping, 0, stream, 0, mapping.length);
        System.arraycopy(pong, 0, stream, mapping.length, pong.length);

        PacketFramer framer = new PacketFramer(events);
        // The three chunks are 3 bytes, then the rest of the first frame plus 2 bytes of the
        // second, then the remainder, so both frames arrive split across feeds.
        framer.feed(stream, 0, 3);
        framer.feed(stream, 3, mapping.length + 2 - 3);
        framer.feed(stream, mapping.length + 2, stream.length - mapping.length - 2);

        // Type 16 with a string and two shorts is sent to mapNode, and type 7 with a long to
        // onPong, in stream order.
        assertEquals(Arrays.asList("mapNode[node1, 8081, 3]", "onPong[1234]"), calls);
    }

    @Test(expected = IOException.class)
    public void negativeLengthIsRejected() throws IOException {
        // With 0xFF as the first byte, the length read is the negative one the test name refers
        // to.
        new PacketFramer(events).feed(new byte[] {(byte) 0xFF, 0, 0, 0, 1}, 0, 5);
    }

    @Test(expected = IOException.class)
    public void unknownServerMessageIsRejected() throws IOException {
        // 99 is not a known server message type.
        new ServerMessageParser().handlePacket(new byte[] {99}, events);
    }

    /** The connect message with authentication parameters is the handshake carrying those parameters. */
    @Test
    public void authParamsConnectIsTheHandshakeWithTheParams() {
        Map params = Collections.singletonMap("sessionId", "abc");
        List protocols = Collections.singletonList(new ServiceVersion("poker", 1, 2));
        assertArrayEquals(MessageEncoder.encodeHandshake(params, protocols),
                new AuthParamsConnectBuilder(params).build(protocols));
    }
}
