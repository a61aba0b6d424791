/*
 * Captures the payload of a pool message handed back by an unwrapper, while table messages of
 * either kind throw instead; getData returns the last pool payload, or null before any has
 * arrived.
 */
package app.codec2;

import app.wrap.ByteSink;

class ByteCollector implements ByteSink {
    private byte[] data;

    @Override
    public void onTableLegacy(final byte[] data) {
        throw new RuntimeException("Received a legacy table message to a pool");
    }

    @Override
    public void onTableStrobe(final byte[] data) {
        throw new RuntimeException("Received a strobe table message to a pool");
    }

    @Override
    public void onPool(final byte[] data) {
        this.data = data;
    }

    final byte[] getData() {
        return data;
    }
}
