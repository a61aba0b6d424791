/*
 * Visitor for ByteRecord messages; it declares the same visit method it inherits from
 * MessageVisitor, so implementers supply one method.
 */
package app.protocol;

import app.protocol.model.ByteRecord;

public interface ByteRecordVisitor extends MessageVisitor {
    void visit(ByteRecord records);
}
