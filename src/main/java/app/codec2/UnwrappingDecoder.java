/*
 * Decodes incoming bytes in two steps: they are unwrapped into a ByteCollector, which accepts only
 * pool payloads, and one record is then read from the collected bytes through RecordDispatch.
 */
package app.codec2;

import app.dispatch3.RecordDispatch;
import app.wire.StreamValueReader;
import app.wrap.Unwrapper;
import poker.visitor.Message2;

import java.io.ByteArrayInputStream;

public class UnwrappingDecoder implements TableDecoder {
    @Override
    public Message2 decode(final byte[] data) {
        ByteCollector collector;
        collector = new ByteCollector();
        Unwrapper.UNWRAPPING.unwrap(data, collector);
        ByteArrayInputStream bais;
        bais = new ByteArrayInputStream(collector.getData());
        return RecordDispatch.read(new StreamValueReader(bais));
    }
}
