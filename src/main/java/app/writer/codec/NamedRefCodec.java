package app.writer.codec;

import protocol.data.LobbyId;

import app.wire.ValueWriter;

public final class NamedRefCodec {
  /**
   * Writes the lobby id's value as a single signed int.
   */
  public static void writeNamedRef(LobbyId lobbyId, ValueWriter output) {
    output.writeSignedInt(lobbyId.getValue());
  }
}
