/*
 * Visitor that keeps the data and type of the last ByteRecord it visits, for Unwrapper to read
 * after accept returns; both getters return null if visit was never called.
 */
package app.wrap;

import app.protocol.ByteRecordVisitor;
import app.protocol.model.ByteRecord;
import app.protocol.model.ProtocolType;

final class WrapperCapture implements ByteRecordVisitor {
    private byte[] bytes;
    private ProtocolType wrapperType;

    WrapperCapture() {}

    @Override
    public void visit(ByteRecord bytes) {
        this.bytes = bytes.getData();
        this.wrapperType = bytes.getType();
    }

    final byte[] getBytes() {
        return bytes;
    }

    final ProtocolType getWrapperType() {
        return wrapperType;
    }
}
