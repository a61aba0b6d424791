/*
 * Writes one GameContainerId's value as a signed int for each list element.
 */
package app.writer.codec;

import protocol.data.GameContainerId;

import app.wire.ValueWriter;

public final class ItemCodec {
  public static void writeItem(GameContainerId item, ValueWriter output) {
    output.writeSignedInt(item.getValue());
  }
}
