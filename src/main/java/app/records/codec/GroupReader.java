/*
 * Reads one LobbyNodeUpdate: a node id, a 3-bit update type, then a counted list of property
 * pairs. ListBlockReader calls this once per item, and each pair may itself nest composite lists.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyNodeId;
import protocol.data.LobbyNodeUpdate;
import protocol.data.LobbyNodeUpdateType;
import protocol.data.LobbyProperty;

import java.util.ArrayList;
import java.util.List;

public final class GroupReader {
    public static LobbyNodeUpdate read(ValueReader reader) {
        LobbyNodeId lobbyNodeId = LongValueReader.read(reader);
        LobbyNodeUpdateType valueType = ValueTypeReader.read(reader);
        // The count comes before the pairs, and every pair must be consumed here so the next
        // update begins at the right position.
        int size = reader.readUnsignedInt();
        List<LobbyProperty> pairs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            pairs.add(PropertyPairReader.read(reader));
        }
        return new LobbyNodeUpdate(lobbyNodeId, valueType, pairs);
    }

}
