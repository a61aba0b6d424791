package app.writer.codec;

import protocol.data.StatusNotification;

import app.wire.ValueWriter;

public final class LabeledCodec {
  /**
   * Writes the request id header first, then the status text through writeString.
   */
  public static void writeLabeled(StatusNotification notification, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(notification.getRequestId(), output);
    output.writeString(notification.getStatus());
  }
}
