package app.writer.codec;

import protocol.data.Pair;

import app.wire.ValueWriter;

public final class PairCodec {
  /**
   * Writes two signed ints, first then second. Swapping them changes what the reader sees.
   */
  public static void writePair(Pair pair, ValueWriter output) {
    output.writeSignedInt(pair.getFirst());
    output.writeSignedInt(pair.getSecond());
  }
}
