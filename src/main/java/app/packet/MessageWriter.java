/*
 * Serializes a message as its two-bit type header followed directly by its data bytes; readers
 * must consume them in that order.
 */
package app.packet;

import app.protocol.model.ByteRecord;
import app.wire.ValueWriter;

public final class MessageWriter {

    public static void write(ByteRecord message, ValueWriter out) {
        HeaderWriter.write(message.getType(), out);
        out.writeBytes(message.getData());
    }
}
