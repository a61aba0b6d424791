/*
 * Visitor over protocol messages; ByteRecord is the only kind it has a method for.
 */
package app.protocol;

import app.protocol.model.ByteRecord;

public interface MessageVisitor {
    void visit(ByteRecord records);
}
