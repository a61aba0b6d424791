package app.writer.codec;

import protocol.data.CountNotification;

import app.wire.ValueWriter;

public final class SizedCodec {
  /**
   * Writes the request id header, then the count as a signed int.
   */
  public static void writeSized(CountNotification notification, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(notification.getRequestId(), output);
    output.writeSignedInt(notification.getCount());
  }
}
