/*
 * Decodes record id 6: a signed int, a string, then another signed int, stored as a Triple in
 * stream order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.Triple;

public final class TripleReader {
    public static Triple read(ValueReader reader) {
        int requestId = reader.readSignedInt();
        String lobbyName = reader.readString();
        int lobbyId = reader.readSignedInt();
        return new Triple(requestId, lobbyName, lobbyId);
    }

}
