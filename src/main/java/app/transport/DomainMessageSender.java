/*
 * Outgoing notifications are serialized into a byte array and passed to the channel handler,
 * either addressed to one node or without a target. Inbound records are decoded by handing a
 * stream to RecordParser. When serialization fails, a warning is logged and nothing is sent.
 */
package app.transport;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.ChannelHandler;
import com.melvanix.gfp.client.Node;

import protocol.message.Message2;
import protocol.message.Notification;

import app.log.Logger2;
import app.records.RecordParser;
import app.wire.ByteValueWriter;
import app.wire.StreamValueReader;
import app.writer.MessageWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Encodes outgoing notifications in the byte-aligned layout StreamValueReader reads (the same one
 * the inbound records use) and hands them to the channel, and decodes inbound records
 * from streams.
 */
public class DomainMessageSender {
  private final ChannelHandler connection;

  public DomainMessageSender(ChannelHandler connection) {
    this.connection = connection;
  }

  /**
   * Reads one record from the stream; the caller opens the stream and closes it.
   */
  public Message2 deserialize(InputStream stream) {
    return RecordParser.readRecord(new StreamValueReader(stream));
  }

  public void sendToNode(Node node, Notification notification) {
    // The isEnabled check avoids building the log string when the logger reports itself as
    // disabled.
    if (this.getLogger().isEnabled()) {
      this.getLogger().trace("Sending domain message, to node: " + node + ", message: " + notification.getClass().getName());
    }

    try {
      this.connection.onMessageFrom(node, this.serialize(notification));
    } catch (IOException e) {
      this.getLogger().warn("Failed to serialize message! " + e);
    }

  }

  public void send(Notification notification) {
    if (this.getLogger().isEnabled()) {
      this.getLogger().trace("Sending domain message: " + notification.getClass().getName());
    }

    try {
      this.connection.onMessage(this.serialize(notification));
    } catch (IOException e) {
      this.getLogger().warn("Failed to serialize message! " + e);
    }

  }

  /**
   * The whole message is written into an in-memory buffer before the channel sees it, and an
   * IOException thrown while writing goes up to the send methods.
   */
  private byte[] serialize(Notification notification) throws IOException {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    ByteValueWriter bitWriter = new ByteValueWriter(stream);
    notification.accept(new MessageWriter(bitWriter));
    return stream.toByteArray();
  }

  private Logger2 getLogger() {
    return DependencySingleton.getInstance().resolveFor(this);
  }
}
