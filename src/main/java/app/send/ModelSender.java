/*
 * Writes model items as records chosen by visitor double dispatch; each record is a three-bit id,
 * a body and alignment padding.
 */
package app.send;

import app.model2.EmptyModel;
import app.model2.KindRecord;

import app.visit.ModelVisitor;

import app.wire.ValueWriter;

import app.write.EmptyModelWriter;
import app.write.KindWriter;

public class ModelSender implements ModelVisitor {
    private final ValueWriter out;

    public ModelSender(ValueWriter out) {
        this.out = out;
    }

    /**
     * Id 3, followed by the two-bit FoldType index that KindWriter writes.
     */
    @Override
    public void visit(KindRecord records) {
        //Record ID
        out.writeAlignedBits(3, 3);
        //Record body
        KindWriter.write(records, out);
        //Padding
        out.align();
    }

    /**
     * Id 4 with an empty body, so only the id and the padding reach the stream.
     */
    @Override
    public void visit(EmptyModel records) {
        //Record ID
        out.writeAlignedBits(4, 3);
        //Record body
        EmptyModelWriter.write(records, out);
        //Padding
        out.align();
    }
}
