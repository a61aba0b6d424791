/*
 * Decodes a strobe table frame. Exactly one record is read from the bytes and visited by a new
 * DecodedMessageListener, which passes it on to the connection's listeners.
 */
package strobe;

import java.io.ByteArrayInputStream;

import app.decode2.RecordReader;
import app.wire.StreamValueReader;

class TableMessageReceiver {

    final StrobeTableConnection owner;

    TableMessageReceiver(StrobeTableConnection owner) {
        this.owner = owner;
    }

    public void receive(byte[] data) {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        StreamValueReader reader = new StreamValueReader(input);
        RecordReader.read(reader).accept(new DecodedMessageListener(this));
    }

}
