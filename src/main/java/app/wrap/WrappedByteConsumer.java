/*
 * Takes raw bytes and delivers their payload to a ByteSink, as Unwrapper does.
 */
package app.wrap;

public interface WrappedByteConsumer {
    void unwrap(byte[] bytes, ByteSink handler);
}
