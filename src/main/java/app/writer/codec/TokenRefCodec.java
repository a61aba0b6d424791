package app.writer.codec;

import protocol.data.RequestIdNotification;

import app.wire.ValueWriter;

public final class TokenRefCodec {
  /**
   * The body is only the game container id header, and no further fields follow.
   */
  public static void writeTokenRef(RequestIdNotification notification, ValueWriter output) {
    HeaderFieldCodec.writeHeaderField(notification.getGameContainerId(), output);
  }
}
