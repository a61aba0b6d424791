/*
 * Decodes record id 29: two signed ints followed by a 4-bit reason from FlagsReader, assembled
 * into a FlaggedRecord in stream order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.FlaggedRecord;
import protocol.data.RegisterInterestFailReason;

public final class FlaggedRecordReader {
    public static FlaggedRecord read(ValueReader reader) {
        int lobbyId = reader.readSignedInt();
        int requestId = reader.readSignedInt();
        RegisterInterestFailReason status = FlagsReader.read(reader);
        return new FlaggedRecord(lobbyId, requestId, status);
    }

}
