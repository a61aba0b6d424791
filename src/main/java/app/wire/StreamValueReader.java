/*
 * Reads values from a byte stream in the byte-oriented layout that ByteValueWriter writes.
 * Integers are varints, booleans and flags are single bytes, and fixed-width values are one or two
 * big-endian bytes. Byte arrays and strings carry a varint length in front. Floats are read as
 * four big-endian bytes holding their IEEE 754 bit pattern. End of stream and IOException surface
 * as WireException.
 */
package app.wire;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class StreamValueReader implements ValueReader {

    private static final int INITIAL_BUFFER_SIZE = 8192;

    private final InputStream stream;

    public StreamValueReader(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public int readBits(int bits) {
        return readPrecision(bits);
    }

    @Override
    public int readByte() {
        return readRawByte();
    }

    @Override
    public long readUnsignedIntAsLong() {
        // Masking reads the 32-bit result as unsigned, e.g. an int of -1 becomes 4294967295.
        return Varint.readUnsignedInt(stream) & 0xFFFFFFFFL;
    }

    @Override
    public int readSignedInt() {
        return (Varint.readSignedInt(stream));
    }

    @Override
    public long readSignedLong() {
        return (Varint.readSignedLong(stream));
    }

    @Override
    public boolean readBoolean() {
        // Only a byte of exactly 1 is true; 0 and any other value read as false.
        return readRawByte() == 1;
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readRawInt());
    }

    @Override
    public String readString() {
        byte[] bytes = readBytes();

        try {
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public byte[] readBytes() {
        try {
            int size = Varint.readUnsignedInt(stream);
            // A varint length of 2^31 or more decodes to a negative int and is rejected here.
            if (size < 0) {
                throw new WireException("Invalid length: " + size);
            }

            // The buffer grows with the bytes actually received rather than the declared length
            byte[] data = new byte[Math.min(size, INITIAL_BUFFER_SIZE)];
            int n = 0;
            while (n < size) {
                if (n == data.length) {
                    // Growth doubles but is capped at size, e.g. a size of 20000 grows 8192,
                    // 16384, 20000.
                    data = Arrays.copyOf(data, (int) Math.min((long) size, (long) data.length * 2));
                }
                // read may return fewer bytes than asked for, so the loop repeats until n reaches
                // size.
                int count = stream.read(data, n, data.length - n);
                if (count == -1)
                    throw new EOFException();
                n += count;
            }

            return data;
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public int readUnsignedInt() {
        return Varint.readUnsignedInt(stream);
    }

    @Override
    public boolean readFlag() {
        return readRawByte() == 1;
    }

    @Override
    public int readBitsCompact(int size) {
        return readPrecision(size);
    }

    @Override
    public int readBitsShort(int size) {
        return readPrecision(size);
    }

    private int readRawInt() {
        int param = 0;
        // readRawByte returns 0 to 255, so each shift places a whole byte without sign extension,
        // and the first byte fills the top of the int.
        param |= (readRawByte()) << 24;
        param |= (readRawByte()) << 16;
        param |= (readRawByte()) << 8;
        param |= (readRawByte()) << 0;
        return param;
    }

    // Reads one byte, or two big-endian bytes when the precision exceeds 8 bits
    private int readPrecision(int precision) {
        int param = 0;

        if (precision > 16) {
            throw new IllegalStateException("Precision not supported: " + precision);
        }

        if (precision > 8) {
            param = readRawByte() << 8;
        }
        // e.g. precision 12 with the bytes 0x12 and 0x34 gives 0x1234.
        param |= readRawByte();

        return param;
    }

    private int readRawByte() {
        try {
            int read = stream.read();
            if (read == -1) {
                throw new EOFException();
            }

            return read;
        } catch (IOException e) {
            throw new WireException(e);
        }
    }
}
