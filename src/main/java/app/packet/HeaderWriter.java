/*
 * Writes a packet header made only of the protocol type code, packed into two bits.
 */
package app.packet;

import app.protocol.model.ProtocolType;
import app.wire.ValueWriter;

public final class HeaderWriter {

    public static void write(ProtocolType protocolType, ValueWriter out) {
        out.writeBits(protocolType.getCode(), 2);
    }
}
