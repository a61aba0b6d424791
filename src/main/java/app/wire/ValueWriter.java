/*
 * Operations for encoding primitive values, strings and byte arrays; BitValueWriter packs them bit
 * by bit, while ByteValueWriter writes whole bytes.
 */
package app.wire;

public interface ValueWriter {

    void writeUnsignedInt(int value);

    void writeBoolean(boolean value);

    void writeBits(int data, int precision);

    void writeAlignedBits(int data, int precision);

    void align();

    void writeUnsigned(long value);

    void writeSignedInt(int data);
    void writeSignedLong(long data);
    void writeUnsignedLong(long data);

    void writeString(String s);

    void writeBytes(byte[] bytes);
}
