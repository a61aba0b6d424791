package app.writer.codec;

import protocol.data.BinaryPropertyMessage;

import app.wire.ValueWriter;

public final class IdentifiedCodec {
  /**
   * Writes the game container id header first, then the payload bytes as given.
   */
  public static void writeIdentified(BinaryPropertyMessage message, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(message.getGameContainerId(), output);
    output.writeBytes(message.getPayload());
  }
}
