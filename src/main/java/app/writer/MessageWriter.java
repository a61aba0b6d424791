/*
 * Each outgoing notification is encoded as a number passed to writeAlignedBits, then the body
 * fields written by one codec for that type, and then a call to align. The first argument differs
 * for every notification type and tags it, while the second is 6 in every visit. A reader must
 * pair each tag with the same field order, so a tag and its codec change together.
 */
package app.writer;

import protocol.InterestUnsubscribeRequest;
import protocol.LobbyConnectRequest;
import protocol.LobbyMetaDataRequest;
import protocol.NodeInterestRequest;
import protocol.QueryInterestRequest;
import protocol.VelveNixNodeIdRequest;
import protocol.message.NotificationVisitor;

import protocol.data.BinaryPropertyMessage;
import protocol.data.CountNotification;
import protocol.data.IntPropertyUpdate;
import protocol.data.RequestIdNotification;
import protocol.data.StatusNotification;
import protocol.data.ValueNotification;

import app.writer.codec.DoubletCodec;
import app.writer.codec.EnvelopeCodec;
import app.writer.codec.ExtendedStateCodec;
import app.writer.codec.FullStateCodec;
import app.writer.codec.IdentifiedCodec;
import app.writer.codec.LabeledCodec;
import app.writer.codec.MessageListCodec;
import app.writer.codec.PairCodec;
import app.writer.codec.SimpleCodec;
import app.writer.codec.SizedCodec;
import app.writer.codec.TokenRefCodec;
import app.writer.codec.TripletCodec;

import app.wire.ValueWriter;

public final class MessageWriter implements NotificationVisitor {
  private final ValueWriter output;

  public MessageWriter(ValueWriter output) {
    this.output = output;
  }

  public void visit(IntPropertyUpdate update) {
    // The tags used are 2, 5, 8, 10, 12, 13, 16, 20, 23, 26, 30 and 31, twelve distinct values, so
    // a new notification type needs a number not in this list.
    output.writeAlignedBits(2, 6);
    EnvelopeCodec.writeEnvelope(update, output);
    // Every visit keeps the same order: tag, then body, then align.
    output.align();
  }

  public void visit(LobbyConnectRequest list) {
    output.writeAlignedBits(5, 6);
    MessageListCodec.writeMessageList(list, output);
    output.align();
  }

  public void visit(VelveNixNodeIdRequest pair) {
    output.writeAlignedBits(8, 6);
    PairCodec.writePair(pair, output);
    output.align();
  }

  public void visit(RequestIdNotification notification) {
    output.writeAlignedBits(10, 6);
    TokenRefCodec.writeTokenRef(notification, output);
    output.align();
  }

  /**
   * BinaryPropertyMessage is also handled inbound by InboundMessageHandler; here it is encoded for
   * sending with tag 12.
   */
  public void visit(BinaryPropertyMessage message) {
    output.writeAlignedBits(12, 6);
    IdentifiedCodec.writeIdentified(message, output);
    output.align();
  }

  public void visit(StatusNotification notification) {
    output.writeAlignedBits(13, 6);
    LabeledCodec.writeLabeled(notification, output);
    output.align();
  }

  public void visit(CountNotification notification) {
    output.writeAlignedBits(16, 6);
    SizedCodec.writeSized(notification, output);
    output.align();
  }

  public void visit(ValueNotification notification) {
    output.writeAlignedBits(20, 6);
    SimpleCodec.writeSimple(notification, output);
    output.align();
  }

  public void visit(InterestUnsubscribeRequest doublet) {
    output.writeAlignedBits(23, 6);
    DoubletCodec.writeDoublet(doublet, output);
    output.align();
  }

  public void visit(LobbyMetaDataRequest triple) {
    output.writeAlignedBits(26, 6);
    TripletCodec.writeTriplet(triple, output);
    output.align();
  }

  /**
   * NodeInterestRequest and QueryInterestRequest write the same three leading ints, and their
   * tags, 30 and 31, are the only thing written before the body that tells the two layouts apart.
   */
  public void visit(NodeInterestRequest state) {
    output.writeAlignedBits(30, 6);
    FullStateCodec.writeFullState(state, output);
    output.align();
  }

  public void visit(QueryInterestRequest state) {
    output.writeAlignedBits(31, 6);
    ExtendedStateCodec.writeExtendedState(state, output);
    output.align();
  }
}
