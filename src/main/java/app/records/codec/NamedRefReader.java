package app.records.codec;

import app.wire.ValueReader;

import protocol.data.NamedRef;
import protocol.data.RequestId;

public final class NamedRefReader {
    /**
     * Record id 32 is a signed int, a string, then an optional request id. gameContainerId stays null when
     * the flag reads false.
     */
    public static NamedRef read(ValueReader reader) {
        int id = reader.readSignedInt();
        String text = reader.readString();
        // The request id is optional and preceded by a presence flag
        RequestId innerOpt = null;
        if (reader.readFlag()) {
            RequestId innerVal = RefReader.read(reader);
            innerOpt = innerVal;
        }
        RequestId gameContainerId = innerOpt;
        return new NamedRef(id, text, gameContainerId);
    }

}
