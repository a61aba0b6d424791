/*
 * Decodes record id 24: one string followed by two signed ints, stored in a NamedPair in stream
 * order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.NamedPair;

public final class NamedPairReader {
    public static NamedPair read(ValueReader reader) {
        String lobbyName = reader.readString();
        int requestId = reader.readSignedInt();
        int nodeId = reader.readSignedInt();
        return new NamedPair(lobbyName, requestId, nodeId);
    }

}
