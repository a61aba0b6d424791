/*
 * Writes a ByteRecord as a full record: a one-bit id 0, the body through MessageWriter, then
 * alignment padding.
 */
package app.protocol.send;

import app.packet.MessageWriter;

import app.protocol.ByteRecordVisitor;
import app.protocol.model.ByteRecord;

import app.wire.ValueWriter;

public class ByteRecordSender implements ByteRecordVisitor {
    private final ValueWriter out;

    public ByteRecordSender(ValueWriter out) {
        this.out = out;
    }

    /**
     * The id bit must stay 0, because MessageReader maps only 0 to ByteRecordReader; align moves
     * the stream to an aligned position before the next record.
     */
    @Override
    public void visit(ByteRecord records) {
        //Record ID
        out.writeAlignedBits(0, 1);
        //Record body
        MessageWriter.write(records, out);
        //Padding
        out.align();
    }
}
