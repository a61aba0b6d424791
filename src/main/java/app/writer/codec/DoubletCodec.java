package app.writer.codec;

import protocol.InterestUnsubscribeRequest;

import app.wire.ValueWriter;

public final class DoubletCodec {
  /**
   * Writes the lobby id, then the interest id, each as a signed int.
   */
  public static void writeDoublet(InterestUnsubscribeRequest doublet, ValueWriter output) {
    output.writeSignedInt(doublet.getLobbyId());
    output.writeSignedInt(doublet.getInterestId());
  }
}
