package app.writer.codec;

import protocol.data.TripleValue;

import app.wire.ValueWriter;

public final class TripletCodec {
  /**
   * Writes three signed ints in first, second, third order.
   */
  public static void writeTriplet(TripleValue triple, ValueWriter output) {
    output.writeSignedInt(triple.getFirst());
    output.writeSignedInt(triple.getSecond());
    output.writeSignedInt(triple.getThird());
  }
}
