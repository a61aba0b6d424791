package app.writer.codec;

import protocol.data.GameContainerId;
import protocol.LobbyConnectRequest;

import app.wire.ValueWriter;

import java.util.List;

public final class MessageListCodec {
  /**
   * Writes the lobby name, the element count, each container id, then the request id.
   */
  public static void writeMessageList(LobbyConnectRequest messages, ValueWriter output) {
    output.writeString(messages.getLobbyName());
    List list = messages.getContainers();
    // The count comes before the items so the reader knows how many follow. An empty list writes 0
    // and no items.
    output.writeUnsignedInt(list.size());

    for (int i = 0; i < list.size(); i++) {
      ItemCodec.writeItem((GameContainerId)list.get(i), output);
    }

    output.writeSignedInt(messages.getRequestId());
  }
}
