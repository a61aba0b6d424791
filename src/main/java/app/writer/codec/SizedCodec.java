package app.writer.codec;

import protocol.data.CountNotification;

import app.wire.ValueWriter;

public final class SizedCodec {
  /**
   * Writes the game container id header, then the request id as a signed int.
   */
  public static void writeSized(CountNotification notification, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(notification.getGameContainerId(), output);
    output.writeSignedInt(notification.getRequestId());
  }
}
