/*
 * Operations for decoding primitive values, strings and byte arrays; StreamValueReader implements
 * them over an InputStream.
 */
package app.wire;

public interface ValueReader {

    int readBits(int precision);

    int readByte();

    long readUnsignedIntAsLong();

    int readSignedInt();

    long readSignedLong();

    boolean readBoolean();

    float readFloat();

    String readString();

    byte[] readBytes();

    int readUnsignedInt();

    boolean readFlag();

    int readBitsCompact(int precision);

    int readBitsShort(int precision);
}
