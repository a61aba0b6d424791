package app.writer.codec;

import protocol.data.StatusNotification;

import app.wire.ValueWriter;

public final class LabeledCodec {
  /**
   * Writes the game container id header first, then the request id as a signed int.
   */
  public static void writeLabeled(StatusNotification notification, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(notification.getGameContainerId(), output);
    output.writeSignedInt(notification.getRequestId());
  }
}
