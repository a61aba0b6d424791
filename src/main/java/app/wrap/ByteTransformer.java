/*
 * Maps one byte array to another; Wrapper implements it to optionally wrap payloads.
 */
package app.wrap;

public interface ByteTransformer {
    byte[] transform(byte[] bytes);
}
