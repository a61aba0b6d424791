package app.writer.codec;

import protocol.data.IntPropertyUpdate;

import app.wire.ValueWriter;

public final class EnvelopeCodec {
  /**
   * Field order is the request id, then the signed value, and the reader must match it.
   */
  public static void writeEnvelope(IntPropertyUpdate update, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(update.getRequestId(), output);
    output.writeSignedInt(update.getValue());
  }
}
