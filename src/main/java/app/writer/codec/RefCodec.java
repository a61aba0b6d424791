package app.writer.codec;

import protocol.data.LobbyNodeId;

import app.wire.ValueWriter;

public final class RefCodec {
  /**
   * Writes the node id's value as a signed long.
   */
  public static void writeRef(LobbyNodeId nodeId, ValueWriter output) {
    output.writeSignedLong(nodeId.getValue());
  }
}
