/*
 * Decodes one record from a ValueReader: a 6-bit id selects a codec reader, and that reader
 * consumes the rest of the record's fields from the same stream. Each codec reader reads its
 * fields in a fixed order, calling smaller readers for references, enums and nested lists. When
 * readRecord returns, the stream sits just past that record. An unmapped id raises WireException.
 */
package app.records;

import app.records.codec.BytesReader;
import protocol.message.Message2;
import app.records.codec.DoubleNamedBytesReader;
import app.records.codec.DoubleNamedReader;
import app.records.codec.FlaggedRecordReader;
import app.records.codec.ListBlockReader;
import app.records.codec.ListRefReader;
import app.records.codec.NamedIndexReader;
import app.records.codec.NamedPairReader;
import app.records.codec.NamedRefReader;
import app.records.codec.NamedSmallReader;
import app.records.codec.QuadReader;
import app.records.codec.RefBytesIntReader;
import app.records.codec.RefBytesReader;
import app.records.codec.RefIntReader;
import app.records.codec.RefKindReader;
import app.records.codec.RefNameWrapperReader;
import app.records.codec.RefOnlyReader;
import app.records.codec.RefScopeReader;
import app.records.codec.TripleReader;
import app.records.codec.TypedRefReader;

import app.wire.ValueReader;

import app.wire.WireException;

public final class RecordParser {

    /**
     * The reader must be positioned at the start of a record, and the concrete Message2 subtype
     * returned depends on the id read first.
     */
    public static Message2 readRecord(ValueReader reader) {
        // Six bits allow ids 0 to 63, but only twenty are mapped below. For example, bits 001100
        // give 12, which is routed to RefBytesReader.
        int id = reader.readBits(6);
        switch (id) {
            case 0 -> {
                return BytesReader.read(reader);
            }
            case 1 -> {
                return TypedRefReader.read(reader);
            }
            case 3 -> {
                return RefIntReader.read(reader);
            }
            case 4 -> {
                return NamedIndexReader.read(reader);
            }
            case 6 -> {
                return TripleReader.read(reader);
            }
            case 9 -> {
                return RefOnlyReader.read(reader);
            }
            case 12 -> {
                return RefBytesReader.read(reader);
            }
            case 14 -> {
                return QuadReader.read(reader);
            }
            case 15 -> {
                return RefScopeReader.read(reader);
            }
            case 17 -> {
                return RefBytesIntReader.read(reader);
            }
            case 18 -> {
                return RefKindReader.read(reader);
            }
            case 19 -> {
                return RefNameWrapperReader.read(reader);
            }
            case 21 -> {
                return ListRefReader.read(reader);
            }
            case 22 -> {
                return NamedSmallReader.read(reader);
            }
            case 24 -> {
                return NamedPairReader.read(reader);
            }
            case 25 -> {
                return DoubleNamedReader.read(reader);
            }
            case 27 -> {
                return DoubleNamedBytesReader.read(reader);
            }
            case 28 -> {
                return ListBlockReader.read(reader);
            }
            case 29 -> {
                return FlaggedRecordReader.read(reader);
            }
            case 32 -> {
                return NamedRefReader.read(reader);
            }
            // Ids such as 2, 5 or 33 to 63 end up here, and the throw comes after only the 6-bit
            // id has been read.
            default -> throw new WireException("Unknown record id: " + id);
        }
    }
}
