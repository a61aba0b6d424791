/*
 * Reads a RequestId reference and then a string into an ErrorInfo. Record 19 reads one, and record
 * 21 reads one per list entry.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ErrorInfo;
import protocol.data.RequestId;

public final class RefNameReader {
    public static ErrorInfo read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        String name = reader.readString();
        return new ErrorInfo(gameContainerId, name);
    }

}
