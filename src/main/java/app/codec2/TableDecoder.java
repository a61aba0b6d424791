/*
 * Contract for turning one received byte array into a decoded message.
 */
package app.codec2;

import poker.visitor.Message2;

public interface TableDecoder {
    Message2 decode(final byte[] data);
}
