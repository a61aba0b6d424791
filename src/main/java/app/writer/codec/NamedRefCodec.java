package app.writer.codec;

import protocol.data.LobbyId;

import app.wire.ValueWriter;

public final class NamedRefCodec {
  /**
   * Writes the lobby id's value as a signed long.
   */
  public static void writeNamedRef(LobbyId lobbyId, ValueWriter output) {
    output.writeSignedLong(lobbyId.getValue());
  }
}
