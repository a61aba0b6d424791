package app.writer.codec;

import protocol.QueryInterestRequest;
import protocol.data.LobbyId;

import app.wire.ValueWriter;

import java.util.List;

public final class ExtendedStateCodec {
  /**
   * Same leading fields as FullStateCodec, but with the query id in place of the optional timestamp
   * and the node ref.
   */
  public static void writeExtendedState(QueryInterestRequest state, ValueWriter output) {
    output.writeSignedInt(state.getLobbyId());
    output.writeSignedInt(state.getInterestId());
    output.writeSignedInt(state.getRequestId());
    output.writeSignedInt(state.getQueryId());
    // Absent entries write false only. Present entries write true, the count, then the ids, so an
    // empty present list writes true then 0.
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
