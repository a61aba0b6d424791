package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyMetaDataFailReason;
import protocol.data.LobbyMetaDataFailure;

public final class DoubleNamedReader {
    /**
     * Record id 25 is two strings, a 2-bit fail reason, then a signed int.
     */
    public static LobbyMetaDataFailure read(ValueReader reader) {
        String field0 = reader.readString();
        String field1 = reader.readString();
        LobbyMetaDataFailReason field2 = Kind5Reader.read(reader);
        int field3 = reader.readSignedInt();
        return new LobbyMetaDataFailure(field0, field1, field2, field3);
    }

}
