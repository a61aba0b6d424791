/*
 * Message that pairs a ProtocolType with a raw byte payload. Both accept and visit call back the
 * ByteRecord method of the visitor; accept takes any MessageVisitor, while visit requires a
 * ByteRecordVisitor.
 */
package app.protocol.model;

import app.protocol.ByteRecordVisitor;
import app.protocol.Message2;
import app.protocol.MessageVisitor;

public final class ByteRecord implements Message2 {
    private final ProtocolType type;
    /**
     * The array is stored and returned by reference, so anyone who holds it can change the payload
     * this record reports.
     */
    private final byte[] data;

    public ByteRecord(ProtocolType type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public ProtocolType getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public void visit(ByteRecordVisitor records) {
        records.visit(this);
    }

    @Override
    public void accept(MessageVisitor records) {
        records.visit(this);
    }
}
