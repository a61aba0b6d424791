/*
 * Reads one boolean from the wire and wraps it as a FlagRecord, the body RecordReader decodes for
 * record id 5.
 */
package app.decode.read;

import app.model2.FlagRecord;

import app.wire.ValueReader;

public final class FlagReader {
    public static FlagRecord read(ValueReader in) {
        boolean flag = in.readBoolean();
        return new FlagRecord(flag);
    }
}
