package app.writer.codec;

import protocol.NodeInterestRequest;
import protocol.data.LobbyId;

import app.wire.ValueWriter;

import java.util.List;

public final class FullStateCodec {
  public static void writeFullState(NodeInterestRequest state, ValueWriter output) {
    output.writeSignedInt(state.getLobbyId());
    output.writeSignedInt(state.getInterestId());
    output.writeSignedInt(state.getRequestId());
    // Optional fields are preceded by a presence boolean. The timeout follows as an unsigned
    // long only when that boolean is true.
    if (state.hasTimeout()) {
      output.writeBoolean(true);
      output.writeUnsignedLong(state.getTimeout());
    } else {
      output.writeBoolean(false);
    }

    RefCodec.writeRef(state.getNodeId(), output);
    // Absent entries write false alone. Present entries write true, the count, then each id, so an
    // empty present list writes true followed by 0.
    if (state.hasEntries()) {
      output.writeBoolean(true);
      List list = state.getEntries();
      output.writeUnsignedInt(list.size());

      for (int i = 0; i < list.size(); i++) {
        NamedRefCodec.writeNamedRef((LobbyId)list.get(i), output);
      }
    } else {
      output.writeBoolean(false);
    }
  }
}
