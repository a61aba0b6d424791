/*
 * The body of a ValueNotification is nothing but its value, written as a signed int.
 */
package app.writer.codec;

import protocol.data.ValueNotification;

import app.wire.ValueWriter;

public final class SimpleCodec {
  public static void writeSimple(ValueNotification notification, ValueWriter output) {
    output.writeSignedInt(notification.getValue());
  }
}
