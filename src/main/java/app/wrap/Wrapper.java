/*
 * Optionally wraps a payload in a ByteRecord tagged with a ProtocolType and serializes that record
 * to bytes. NOT_WRAPPING has a null type, so transform returns the same input array. The other
 * three constants write the record through ByteRecordSender into a per-thread buffer, the form
 * Unwrapper decodes.
 */
package app.wrap;

import app.protocol.model.ByteRecord;
import app.protocol.model.ProtocolType;
import app.protocol.send.ByteRecordSender;
import app.wire.ByteValueWriter;

import java.io.ByteArrayOutputStream;

public enum Wrapper implements ByteTransformer {

    NOT_WRAPPING(null),
    POOL_WRAPPER(ProtocolType.POOL),
    TABLE_LEGACY_WRAPPER(ProtocolType.TABLE_LEGACY),
    TABLE_STROBE_WRAPPER(ProtocolType.TABLE_STROBE),
    ;

    private static final ThreadLocal bufferLocal = new BufferStreamLocal();
    private final ProtocolType wrapperType;

    Wrapper(ProtocolType wrapperType) {
        this.wrapperType = wrapperType;
    }

    @Override
    public byte[] transform(byte[] bytes) {
        return wrapperType == null ? bytes : wrapWith(bytes, wrapperType);
    }

    private static byte[] wrapWith(byte[] bytes, ProtocolType type) {
        ByteRecord wrapped = new ByteRecord(type, bytes);
        ByteArrayOutputStream buffer = (ByteArrayOutputStream) bufferLocal.get();
        try {
            wrapped.accept(new ByteRecordSender(new ByteValueWriter(buffer)));
            return buffer.toByteArray();
        } finally {
            // Clears the reused per-thread buffer even after a failure; the returned array is
            // already a copy.
            buffer.reset();
        }
    }
}
