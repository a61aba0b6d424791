package app.writer.codec;

import protocol.data.StatusNotification;

import app.wire.ValueWriter;

public final class LabeledCodec {
  /**
   * Writes the request id header first, then the status as a signed int.
   */
  public static void writeLabeled(StatusNotification notification, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(notification.getRequestId(), output);
    output.writeSignedInt(notification.getStatus());
  }
}
