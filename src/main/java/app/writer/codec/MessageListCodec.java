package app.writer.codec;

import protocol.data.GameContainerId;
import protocol.data.GameContainerList;

import app.wire.ValueWriter;

import java.util.List;

public final class MessageListCodec {
  /**
   * Writes the version, the element count, each container id, then the flags.
   */
  public static void writeMessageList(GameContainerList messages, ValueWriter output) {
    output.writeSignedInt(messages.getVersion());
    List list = messages.getContainers();
    // The count comes before the items so the reader knows how many follow. An empty list writes 0
    // and no items.
    output.writeUnsignedInt(list.size());

    for (int i = 0; i < list.size(); i++) {
      ItemCodec.writeItem((GameContainerId)list.get(i), output);
    }

    output.writeSignedInt(messages.getFlags());
  }
}
