/*
 * Serializes a model record into bytes, passes them through a ByteTransformer, and hands the
 * result to a ByteConsumer. Both public send overloads cast their argument to ItemVisitor and
 * share one private path. Serialization writes through a ModelSender into a reusable per-thread
 * buffer.
 */
package app.wrap;

import app.model2.EmptyModel;
import app.model2.KindRecord;
import app.send.ModelSender;
import app.visit.ItemVisitor;
import app.wire.ByteValueWriter;

import java.io.ByteArrayOutputStream;

public final class MessageSender {

    /**
     * Static and shared by all senders, but each thread gets its own buffer, so concurrent sends
     * never write into the same stream.
     */
    private static final ThreadLocal bufferLocal = new MessageBufferLocal();

    private final ByteConsumer handler;
    private final ByteTransformer transformer;

    public MessageSender(ByteConsumer handler, ByteTransformer transformer) {
        this.handler = handler;
        this.transformer = transformer;
    }

    public void send(KindRecord message) {
        send((ItemVisitor) message);
    }

    public void send(EmptyModel message) {
        send((ItemVisitor) message);
    }

    private void send(ItemVisitor visitor) {
        handler.accept(transform(serialize(visitor)));
    }

    private byte[] transform(byte[] bytes) {
        return transformer.transform(bytes);
    }

    private static byte[] serialize(ItemVisitor visitor) {
        ByteArrayOutputStream buffer = (ByteArrayOutputStream) bufferLocal.get();
        try {
            ByteValueWriter stream = new ByteValueWriter(buffer);
            visitor.visit(new ModelSender(stream));
            return buffer.toByteArray();
        } finally {
            // Reset in finally so the next send on this thread starts empty even if writing threw;
            // toByteArray has already returned a copy.
            buffer.reset();
        }
    }
}
