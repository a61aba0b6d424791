package app.writer.codec;

import protocol.data.IntPropertyUpdate;

import app.wire.ValueWriter;

public final class EnvelopeCodec {
  /**
   * Field order is the game container id, then the request id, and the reader must match it.
   */
  public static void writeEnvelope(IntPropertyUpdate update, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(update.getGameContainerId(), output);
    output.writeSignedInt(update.getRequestId());
  }
}
