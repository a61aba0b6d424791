/*
 * Decodes one record by reading a three-bit id and handing the rest of the stream to the matching
 * body reader: 0 gives a PairRecord, 1 an ItemList and 5 a FlagRecord.
 */
package app.decode2;

import app.decode.read.FlagReader;
import app.decode.read.ItemListReader;
import app.decode.read.PairReader;

import app.visit.Record;

import app.wire.ValueReader;
import app.wire.WireException;

public final class RecordReader {
    public static Record read(ValueReader in) {
        int recordId = in.readBits(3);
        switch (recordId) {
            case 0: return PairReader.read(in);
            case 1: return ItemListReader.read(in);
            case 5: return FlagReader.read(in);
            // Every other three-bit value, namely 2, 3, 4, 6 or 7, throws WireException without
            // reading further.
            default: throw new WireException("Unknown record id: " + recordId);}
    }
}
