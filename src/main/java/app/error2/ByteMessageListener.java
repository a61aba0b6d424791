/*
 * Interface with two operations: sending a byte array and closing.
 */
package app.error2;

public interface ByteMessageListener {
    void send(byte[] data);
    void close();
}
