/*
 * Reads an unsigned count, then that many property pairs, into a PropertyList. PropertyReader uses
 * this for composite values, so nesting recurses back through it.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyProperty;
import protocol.data.PropertyList;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListReader {
    public static PropertyList read(ValueReader reader) {
        // A count of zero gives an empty list without reading further.
        int size = reader.readUnsignedInt();
        List<LobbyProperty> propertiesList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            propertiesList.add(PropertyPairReader.read(reader));
        }
        return new PropertyList(propertiesList);
    }

}
