package app.writer.codec;

import protocol.VelveNixNodeIdRequest;

import app.wire.ValueWriter;

public final class PairCodec {
  /**
   * Writes the lobby name, then the request id as a signed int.
   */
  public static void writePair(VelveNixNodeIdRequest pair, ValueWriter output) {
    output.writeString(pair.getLobbyName());
    output.writeSignedInt(pair.getRequestId());
  }
}
