package app.writer.codec;

import protocol.LobbyMetaDataRequest;

import app.wire.ValueWriter;

public final class TripletCodec {
  /**
   * Writes the lobby name and the meta data key, then the request id as a signed int.
   */
  public static void writeTriplet(LobbyMetaDataRequest triple, ValueWriter output) {
    output.writeString(triple.getLobbyName());
    output.writeString(triple.getKey());
    output.writeSignedInt(triple.getRequestId());
  }
}
