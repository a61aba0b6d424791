/*
 * Reads a 2-bit index for the JoinedGameContainersResult, the leading field of ListRefReader's
 * record.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.JoinedGameContainersResult;

public final class Kind4Reader {
    public static JoinedGameContainersResult read(ValueReader reader) {
        return JoinedGameContainersResult.fromIndex(reader.readBitsShort(2));
    }

}
