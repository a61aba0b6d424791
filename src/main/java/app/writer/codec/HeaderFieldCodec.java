/*
 * Writes a RequestId's value as a signed int, the leading field of several codecs.
 */
package app.writer.codec;

import protocol.data.RequestId;

import app.wire.ValueWriter;

public final class HeaderFieldCodec {
  public static void writeHeaderField(RequestId requestId, ValueWriter output) {
    output.writeSignedInt(requestId.getValue());
  }
}
