package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ConnectLobbyFailReason;
import protocol.data.ConnectLobbyFailure;

public final class NamedIndexReader {
    /**
     * Record id 4 is a string first, then a 3-bit reason, then a signed int.
     */
    public static ConnectLobbyFailure read(ValueReader reader) {
        String field0 = reader.readString();
        ConnectLobbyFailReason field1 = ThreeBitReader.read(reader);
        int field2 = reader.readSignedInt();
        return new ConnectLobbyFailure(field0, field1, field2);
    }

}
