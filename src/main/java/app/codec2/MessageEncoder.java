/*
 * Turns an outgoing event into bytes in two steps. The event first visits a record writer that
 * writes its values into an in-memory stream. The finished array is then passed through the pool
 * wrapper, which works on the serialized bytes, so this order is needed.
 */
package app.codec2;

import app.encode.RecordWriterVisitor;
import app.wire.ByteValueWriter;
import app.wrap.Wrapper;
import poker.visitor.Event2;

import java.io.ByteArrayOutputStream;

public class MessageEncoder {
    public static byte[] encode(final Event2 event) {
        byte[] data;
        data = serialize(event);
        return wrapWithPool(data);
    }

    private static byte[] serialize(final Event2 event) {
        ByteArrayOutputStream out;
        ByteValueWriter writer;
        out = new ByteArrayOutputStream();
        writer = new ByteValueWriter(out);
        event.accept(new RecordWriterVisitor(writer));
        return out.toByteArray();
    }

    private static byte[] wrapWithPool(final byte[] data) {
        return Wrapper.POOL_WRAPPER.transform(data);
    }
}
