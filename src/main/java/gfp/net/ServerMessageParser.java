/*
 * Decodes one server packet, whose first byte selects the message type, and turns it into a call
 * on ConnectionEvents. Each handler reads its fields in a fixed order with DataReader and
 * readParams, checks what it needs and passes the values on. Node and service messages hand over
 * the rest of the stream as the body, inflating it first when their params mark it compressed.
 * Unknown types and malformed connect messages throw IOException, while corrupt compressed data
 * and a short HTTP body throw RuntimeException.
 */
package gfp.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import logging.Logger2;
import logging.LoggerFactory;

final class ServerMessageParser {
    private final Logger2 log = LoggerFactory.getLogger(ServerMessageParser.class);

    /**
     * packet holds no length prefix: its first byte is the message type.
     */
    public void handlePacket(byte[] packet, ConnectionEvents events) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(packet);
        int messageType = in.read();

        if (log.isDebugEnabled()) {
            // The size adds back the type byte that was already read.
            log.debug("New packet received, type: " + messageType + ", size: " + (in.available() + 1));
        }

        switch (messageType) {
            case 1:
                handleConnect(in, events);
                break;
            case 2:
                handleConnectFailed(in, events);
                break;
            case 5:
                handleNodeUnreachable(in, events);
                break;
            case 6:
                handleNodeMessage(in, packet, events);
                break;
            case 7:
                handlePong(in, events);
                break;
            case 8:
                handleServiceEnd(in, events);
                break;
            case 9:
                handleHttpResponse(in, events);
                break;
            case 10:
                handleDisconnected(in, events);
                break;
            case 16:
                handleNodeMapping(in, events);
                break;
            case 18:
                handleServiceMessage(in, packet, events);
                break;
            default:
                // Any type not listed above, such as 3 or 4, stops parsing of the packet with an
                // exception.
                throw new IOException("Received unknown server message: " + messageType);
        }
    }

    private void handleNodeUnreachable(InputStream in, ConnectionEvents events) throws IOException {
        // Java evaluates arguments left to right, so the string is read before the short, which
        // matches the order on the wire.
        events.nodeUnreachable(DataReader.readString(in), DataReader.readShort(in));
    }

    private void handleServiceEnd(InputStream in, ConnectionEvents events) throws IOException {
        String text = DataReader.readString(in);
        events.stopService(text);
    }

    private void handleNodeMapping(InputStream in, ConnectionEvents events) throws IOException {
        // Arguments are read in order: the name, then the first short, then the second.
        events.mapNode(DataReader.readString(in), DataReader.readShort(in), DataReader.readShort(in));
    }

    private void handleConnect(InputStream in, ConnectionEvents events) throws IOException {
        // Connect fields arrive as string params; player_id, nick and timestamp are required, and
        // the numeric ones are parsed below.
        Map params = readParams(in);

        String player_id = (String) params.get("player_id");
        if (player_id == null) {
            throw new IOException("Missing parameter player_id in connect message");
        }

        int playerIdInt;
        try {
            // Example: "42" gives 42; text that is not a number, or is outside the int range,
            // becomes an IOException.
            playerIdInt = Integer.parseInt(player_id);
        } catch (NumberFormatException e) {
            throw new IOException("Malformed player id in connect message: " + player_id);
        }

        String nick = (String) params.get("nick");
        if (nick == null) {
            throw new IOException("Missing parameter nick in connect message");
        }

        String timestamp = (String) params.get("timestamp");
        if (timestamp == null) {
            throw new IOException("Missing parameter timestamp in connect message");
        }

        long timestampLong;
        try {
            timestampLong = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            throw new IOException("Malformed timestamp in connect message: " + timestamp);
        }

        // The whole params map is passed on, so later handlers can read extra keys such as
        // auth_token.
        events.onConnect(playerIdInt, nick, timestampLong, params);
    }

    private void handleConnectFailed(InputStream in, ConnectionEvents events) throws IOException {
        // The failure code is one unsigned byte, or -1 if the packet ends here.
        int code = DataReader.readByte(in);
        events.onConnectFailed(code);
    }

    private void handleDisconnected(InputStream in, ConnectionEvents events) throws IOException {
        int sig = DataReader.readByte(in);
        events.onDisconnected(sig);
    }

    private void handleNodeMessage(InputStream in, byte[] packet, ConnectionEvents events) throws IOException {
        // Layout: a two-byte key, then params, then the body.
        int key = DataReader.readShort(in);
        Map params = readParams(in);

        String comp = (String) params.get("comp");
        // Only the exact value "zip" turns on inflation; an absent or different comp leaves the
        // body as it is.
        boolean gzip = comp != null && comp.equals("zip");

        if (log.isDebugEnabled()) {
            log.debug("Server message, key: " + key + ", compression: " + gzip);
        }

        if (gzip) {
            // the remaining bytes of the packet are the deflated body
            int leftOver = in.available();
            byte[] decompressed = inflate(packet, packet.length - leftOver, leftOver);
            events.dispatchNodeMessage(key, new ByteArrayInputStream(decompressed));
        } else {
            // The handler reads the body straight from this stream, which is already past the
            // params.
            events.dispatchNodeMessage(key, in);
        }
    }

    private void handleServiceMessage(InputStream in, byte[] packet, ConnectionEvents events) throws IOException {
        String service = DataReader.readString(in);
        Map params = readParams(in);

        String comp = (String) params.get("comp");
        boolean gzip = comp != null && comp.equals("zip");

        if (log.isDebugEnabled()) {
            log.debug("Service message, service: " + service + ", compression: " + gzip);
        }

        if (gzip) {
            // the remaining bytes of the packet are the deflated body
            int leftOver = in.available();
            byte[] decompressed = inflate(packet, packet.length - leftOver, leftOver);
            events.dispatchServiceMessage(service, new ByteArrayInputStream(decompressed));
        } else {
            events.dispatchServiceMessage(service, in);
        }
    }

    /**
     * Layout: request id, status, message, headers, then the rest of the packet as the body.
     */
    private void handleHttpResponse(InputStream in, ConnectionEvents events) throws IOException {
        int requestId = DataReader.readShort(in);
        int status = DataReader.readShort(in);
        String message = DataReader.readString(in);
        Map headers = readParams(in);

        byte[] payload;

        int leftOver = in.available();
        if (leftOver > 0) {
            payload = new byte[leftOver];
            // For a ByteArrayInputStream, one read returns every available byte.
            if (in.read(payload) != leftOver) {
                throw new RuntimeException("unexpected end of stream in handle http response");
            }
        } else {
            // An empty body is passed as a zero-length array, never as null.
            payload = new byte[0];
        }

        events.onHttpResponse(requestId, status, message, headers, payload);
    }

    private void handlePong(InputStream in, ConnectionEvents events) throws IOException {
        // The timestamp is eight bytes, big-endian.
        long timestamp = DataReader.readLong(in);
        events.onPong(timestamp);
    }

    private byte[] inflate(byte[] packet, int start, int length) {
        // The initial capacity is the packet size; the stream grows if the inflated data is
        // larger.
        ByteArrayOutputStream out = new ByteArrayOutputStream(packet.length);
        Inflater decompresser = new Inflater();
        decompresser.setInput(packet, start, length);

        byte[] buffer = new byte[512];
        while (!decompresser.finished()) {
            try {
                int count = decompresser.inflate(buffer);
                // If inflate returns 0 while it needs more input, the deflated data ended early; a
                // preset dictionary is never supplied. Without this check the loop would spin
                // forever.
                if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("Incomplete deflate data in packet");
                }
                out.write(buffer, 0, count);
            } catch (DataFormatException e) {
                // The Inflater's native resources are released on the error path as well as after
                // the loop.
                decompresser.end();
                throw new RuntimeException(e);
            }
        }
        decompresser.end();

        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return out.toByteArray();
    }

    private static Map readParams(InputStream in) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        // The count is one byte, so there are at most 255 pairs; a -1 at end of stream skips the
        // loop and gives an empty map.
        int size = DataReader.readByte(in);

        for (int i = 0; i < size; i++) {
            String key = DataReader.readString(in);
            // A later duplicate key overwrites the earlier value.
            params.put(key, DataReader.readString(in));
        }

        return params;
    }
}
