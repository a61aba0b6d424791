package app.records.codec;

import app.wire.ValueReader;

import protocol.data.FlaggedRecord;
import protocol.data.RegisterInterestFailReason;

public final class FlaggedRecordReader {
    /**
     * Record id 29 is two signed ints followed by a 4-bit fail reason, in that order.
     */
    public static FlaggedRecord read(ValueReader reader) {
        int field0 = reader.readSignedInt();
        int field1 = reader.readSignedInt();
        RegisterInterestFailReason field2 = FlagsReader.read(reader);
        return new FlaggedRecord(field0, field1, field2);
    }

}
