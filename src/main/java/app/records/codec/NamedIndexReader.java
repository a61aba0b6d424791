/*
 * Decodes record id 4: a string, a 3-bit ConnectLobbyFailReason from ThreeBitReader and a signed
 * request id, combined into a ConnectLobbyFailure.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ConnectLobbyFailReason;
import protocol.data.ConnectLobbyFailure;

public final class NamedIndexReader {
    public static ConnectLobbyFailure read(ValueReader reader) {
        String lobbyId = reader.readString();
        ConnectLobbyFailReason reason = ThreeBitReader.read(reader);
        int requestId = reader.readSignedInt();
        return new ConnectLobbyFailure(lobbyId, reason, requestId);
    }

}
