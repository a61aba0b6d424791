/*
 * Decodes record id 25: two strings, a 2-bit failure reason via Kind5Reader and a signed request
 * id, producing a LobbyMetaDataFailure in stream order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyMetaDataFailReason;
import protocol.data.LobbyMetaDataFailure;

public final class DoubleNamedReader {
    public static LobbyMetaDataFailure read(ValueReader reader) {
        String lobbyId = reader.readString();
        String key = reader.readString();
        LobbyMetaDataFailReason reason = Kind5Reader.read(reader);
        int requestId = reader.readSignedInt();
        return new LobbyMetaDataFailure(lobbyId, key, reason, requestId);
    }

}
