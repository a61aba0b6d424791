/*
 * Reads one signed int and wraps it as a RequestId. Many record readers share it.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RequestId;

public final class RefReader {
    public static RequestId read(ValueReader reader) {
        int value = reader.readSignedInt();
        return new RequestId(value);
    }

}
