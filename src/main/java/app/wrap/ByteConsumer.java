/*
 * Single-method sink that accepts a finished byte array.
 */
package app.wrap;

public interface ByteConsumer {
    void accept(byte[] bytes);
}
