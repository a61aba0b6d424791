/*
 * Decodes record id 28: two signed ints, then an unsigned count and that many node updates read
 * through GroupReader, giving a ListBlock.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ListBlock;
import protocol.data.LobbyNodeUpdate;

import java.util.ArrayList;
import java.util.List;

public final class ListBlockReader {
    public static ListBlock read(ValueReader reader) {
        int nodeId = reader.readSignedInt();
        int idx = reader.readSignedInt();
        // Each counted item is a full GroupReader update, so one count can consume many nested
        // property lists.
        int size = reader.readUnsignedInt();
        List<LobbyNodeUpdate> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(GroupReader.read(reader));
        }
        return new ListBlock(nodeId, idx, items);
    }

}
