package app.writer.codec;

import protocol.data.LobbyNodeId;

import app.wire.ValueWriter;

public final class RefCodec {
  /**
   * Writes the node id's value as a single signed int.
   */
  public static void writeRef(LobbyNodeId nodeId, ValueWriter output) {
    output.writeSignedInt(nodeId.getValue());
  }
}
