/*
 * Reads one property pair: an unsigned id as a LobbyId, then a tagged value from PropertyReader.
 * Composite lists and node updates both use it.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyId;
import protocol.data.LobbyProperty;
import protocol.data.PropertyData;

public final class PropertyPairReader {
    public static LobbyProperty read(ValueReader reader) {
        LobbyId lobbyId = LongIdReader.read(reader);
        PropertyData property = PropertyReader.read(reader);
        return new LobbyProperty(lobbyId, property);
    }

}
