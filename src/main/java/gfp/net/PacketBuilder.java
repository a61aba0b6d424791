/*
 * Collects a message body in memory through big-endian writers, then frames it as a packet with a
 * four-byte length, a one-byte type and the body. The buffer is reset after each build, so one
 * builder can make packets one after another, and anything written after a build belongs to the
 * next packet.
 */
package gfp.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class PacketBuilder {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public static PacketBuilder create() {
        return new PacketBuilder();
    }

    private PacketBuilder() {
    }

    public void writeByte(int i) {
        // Only the low eight bits of i are kept.
        buffer.write(i);
    }

    public void writeShort(int i) {
        writeByte((i >>> 8) & 0xff);
        writeByte(i & 0xff);
    }

    public void writeLong(long l) {
        writeByte((int)((l >>> 56) & 0xff));
        writeByte((int)((l >>> 48) & 0xff));
        writeByte((int)((l >>> 40) & 0xff));
        writeByte((int)((l >>> 32) & 0xff));
        writeByte((int)((l >>> 24) & 0xff));
        writeByte((int)((l >>> 16) & 0xff));
        writeByte((int)((l >>> 8) & 0xff));
        writeByte((int)(l & 0xff));
    }

    public void writeBytes(byte[] b) {
        try {
            buffer.write(b);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeString(String s) {
        try {
            DataOutputStream out = new DataOutputStream(buffer);
            // writeUTF adds a two-byte length prefix; a string whose encoded form is longer than
            // 65535 bytes throws UTFDataFormatException, which is rethrown unchecked.
            out.writeUTF(s);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] build(int packetType) {
        byte[] payload = buffer.toByteArray();

        // Example: a 3-byte payload gives an 8-byte packet whose length field is 4.
        byte[] packet = new byte[payload.length + 5];

        // big-endian length covers the type byte plus the payload
        int bytes = payload.length + 1;

        packet[0] = (byte)((bytes >> 24) & 0xff);
        packet[1] = (byte)((bytes >> 16) & 0xff);
        packet[2] = (byte)((bytes >> 8) & 0xff);
        packet[3] = (byte)(bytes & 0xff);
        // Only the low eight bits of packetType are kept.
        packet[4] = (byte) packetType;

        System.arraycopy(payload, 0, packet, 5, payload.length);

        buffer.reset();
        return packet;
    }
}
