package gfp.net;

import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.ServiceVersion;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is used to encode the packages which is send<br>
 * over the {@link GfpConnection}
 */
final class MessageEncoder {


    /**
     * Create the GFP handshake message.
     *
     * @param userData Key-value pairs that will never be manipulated
     * by the framework.
     * @param protocols The protocols to send
     * @return the encoded packet.
     */
    static byte[] encodeHandshake(Map userData, Collection protocols) {
        PacketBuilder packetBuilder =
            PacketBuilder.create();
        // Handshake layout is header bytes, protocol list, then the user data map.
        writeHeader(packetBuilder);
        writeProtocols(protocols, packetBuilder);
        writeMap(packetBuilder, userData);
        // Each encoder here passes its own build argument (1, 3, 5 to 10, 12, 13, 19), and no two
        // share one.
        return packetBuilder.build(1);
    }

    /**
     * Encode an authenticated request, using a hugin key and
     * machine-understandable credentials.
     *
     * @param appName The name of the host GFP application.
     * @param loginMethod The name of the login method that dictates how the
     * credentials should be interpreted.
     * @param credentials Credentials prepared for the login method.
     * @param protocolVersion The version of the GFP protocol requested.
     * @param userData Key-value pairs that will never be manipulated
     * by the framework.
     * @return a byte array of the encoded request
     */
    static byte[] encodeServiceRequest(
        String appName, String loginMethod, String credentials,
        int protocolVersion, Map userData,
        Collection protocols) {
        PacketBuilder packetBuilder =
            PacketBuilder.create();
        // Wire order is header, protocols, app name, login method, credentials, version as a
        // short, then user data. Reordering these calls changes the format.
        writeHeader(packetBuilder);
        writeProtocols(protocols, packetBuilder);
        packetBuilder.writeString(appName);
        packetBuilder.writeString(loginMethod);
        packetBuilder.writeString(credentials);
        packetBuilder.writeShort(protocolVersion);
        writeMap(packetBuilder, userData);
        return packetBuilder.build(10);
    }

    static byte[] encodeRequest(String appName, int protocolVersion,
                                Map userData, Collection protocols) {
        PacketBuilder packetBuilder =
            PacketBuilder.create();
        writeHeader(packetBuilder);
        writeProtocols(protocols, packetBuilder);
        packetBuilder.writeString(appName);
        packetBuilder.writeShort(protocolVersion);
        writeMap(packetBuilder, userData);
        // encodeRequest and encodeEvent write the same fields in the same order. Only the build
        // argument, 12 or 13, tells them apart.
        return packetBuilder.build(12);
    }

    static byte[] encodeEvent(String appName, int protocolVersion,
                              Map userData, Collection protocols) {
        PacketBuilder packetBuilder =
            PacketBuilder.create();
        writeHeader(packetBuilder);
        writeProtocols(protocols, packetBuilder);
        packetBuilder.writeString(appName);
        packetBuilder.writeShort(protocolVersion);
        writeMap(packetBuilder, userData);
        return packetBuilder.build(13);
    }

    private static void writeProtocols(Collection protocols,
                                       PacketBuilder packetBuilder) {
        // The entry count comes first, written with writeByte. Each entry is then name, version
        // and encoding in that order.
        packetBuilder.writeByte(protocols.size());
        for (Iterator protocolIterator = protocols.iterator()
             ; protocolIterator.hasNext(); ) {
            ServiceVersion protocol =
                (ServiceVersion) protocolIterator.next();
            packetBuilder.writeString(protocol.getName());
            packetBuilder.writeString(protocol.getVersion());
            packetBuilder.writeString(protocol.getEncoding());
        }
    }

    private static void writeHeader(PacketBuilder packetBuilder) {
        // Only the handshake, service request, request and event messages start with these two
        // bytes.
        packetBuilder.writeByte(3);
        packetBuilder.writeByte(8);
    }

    /**
     * Encodes a logout packet
     */
    static byte[] encodeDisconnect(DisconnectReason reason) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        // A null reason throws NullPointerException at the switch.
        packetBuilder.writeByte(disconnectCode(reason));
        return packetBuilder.build(19);
    }

    private static int disconnectCode(DisconnectReason reason) {
        switch (reason) {
            case LOGOUT:
                return 1;
            case IDLE_TIMEOUT:
                return 2;
            case REAUTHENTICATION_FAILED:
                return 3;
            case RESPONSIBLE_GAMING_SELF_LIMIT:
                return 4;
            default:
                // Any other reason is encoded as 1, the same as LOGOUT.
                return 1;
        }
    }

    /**
     * Encode protocols to be added
     *
     * @param protocols The protocols to be added.
     * @return The packet data.
     */
    static byte[] encodeProtocols(Collection protocols) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        // Writes how many protocols this packet contains.
        writeProtocols(protocols, packetBuilder);
        return packetBuilder.build(3);
    }

    /**
     * Construct a message to a service
     *
     * @param serviceName The name of the service to send to.
     * @param data The data of the payload.
     * @return The encoded data
     */
    static byte[] encodeMessage(String serviceName, byte[] data) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        packetBuilder.writeString(serviceName);
        // An empty map is still written as a zero count between the name and the data.
        writeMap(packetBuilder, Collections.emptyMap());
        packetBuilder.writeBytes(data);
        return packetBuilder.build(5);
    }

    static byte[] encodeNodeMessage(String serviceName, int nodeId,
                                       byte[] data) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        packetBuilder.writeString(serviceName);
        // The node id sits between the name and the map, written as a short.
        packetBuilder.writeShort(nodeId);
        writeMap(packetBuilder, Collections.emptyMap());
        packetBuilder.writeBytes(data);
        return packetBuilder.build(6);
    }

    static byte[] encodeHttpGet(int requestId, String serviceName,
                                String uri, Map headers) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        // The internal request id is written with writeShort. GfpConnection matches responses by
        // this id.
        packetBuilder.writeShort(requestId);
        packetBuilder.writeString(serviceName);
        packetBuilder.writeString(uri);
        writeMap(packetBuilder, headers);
        return packetBuilder.build(8);
    }

    static byte[] encodeHttpPost(int requestId, String serviceName,
                                 String uri, Map headers, byte[] payload) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        packetBuilder.writeShort(requestId);
        packetBuilder.writeString(serviceName);
        packetBuilder.writeString(uri);
        writeMap(packetBuilder, headers);
        // A null payload writes nothing after the headers, so the message ends where a GET would.
        if (payload != null) {
            packetBuilder.writeBytes(payload);
        }
        return packetBuilder.build(9);
    }

    /**
     * Encode the bytes of the Ping message
     *
     * @param timestamp The time stamp to send
     * @return The GFP-formatted data
     */
    static byte[] encodePing(long timestamp) {
        final PacketBuilder packetBuilder =
            PacketBuilder.create();
        // The timestamp is the time chosen in accept() when the ping was decided.
        packetBuilder.writeLong(timestamp);
        return packetBuilder.build(7);
    }

    private static void writeMap(PacketBuilder packetBuilder, Map map) {
        // A null map is written as count 0, the same as an empty one. Keys and values are cast to
        // String, so other types throw ClassCastException.
        if (map != null) {
            packetBuilder.writeByte(map.size());
            for (Iterator keyIterator = map.keySet().iterator()
                 ; keyIterator.hasNext(); ) {
                String key = (String) keyIterator.next();
                packetBuilder.writeString(key);
                packetBuilder.writeString((String) map.get(key));
            }
        } else {
            packetBuilder.writeByte(0);
        }
    }
}
