package app.writer.codec;

import protocol.data.Doublet;

import app.wire.ValueWriter;

public final class DoubletCodec {
  /**
   * Same layout as PairCodec: first then second, each as a signed int.
   */
  public static void writeDoublet(Doublet doublet, ValueWriter output) {
    output.writeSignedInt(doublet.getFirst());
    output.writeSignedInt(doublet.getSecond());
  }
}
