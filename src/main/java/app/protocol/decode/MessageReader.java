/*
 * Decodes one protocol message by reading a one-bit id. Id 0, the id that ByteRecordSender writes,
 * hands the rest to ByteRecordReader, and id 1 throws WireException.
 */
package app.protocol.decode;

import app.protocol.Message2;

import app.protocol.read.ByteRecordReader;

import app.wire.ValueReader;
import app.wire.WireException;

public final class MessageReader {
    public static Message2 read(ValueReader in) {
        int recordId = in.readBits(1);
        switch (recordId) {
            case 0: return ByteRecordReader.read(in);
            default: throw new WireException("Unknown record id: " + recordId);}
    }
}
