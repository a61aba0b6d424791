/*
 * Implements ValueWriter over a BitOutputStream, so values are packed bit by bit rather than byte
 * by byte. Integers go through ExpGolombCoder's size-class codes, and booleans take a single bit.
 * Byte arrays and strings are prefixed with their length in the same unsigned code. Each
 * IOException from the bit stream is rethrown as the unchecked WireException. Only
 * writeAlignedBits and align move to a byte boundary, and the other writes continue at the current
 * bit position.
 */
package app.wire;

import encoding.HuffmanEncoder;
import java.io.IOException;
import java.io.OutputStream;

public final class BitValueWriter implements ValueWriter {

    private final BitOutputStream bits;

    public BitValueWriter(OutputStream stream) {
        this.bits = new BitOutputStream(stream);
    }

    @Override
    public void writeAlignedBits(int data, int size) {
        try {
            // Pads the current byte with zero bits first, so the value starts on a byte boundary.
            bits.alignToByte();
            bits.writeBits(data, size);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void align() {
        try {
            bits.alignToByte();
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeUnsigned(long value) {
        try {
            // The cast keeps only the low 32 bits of value; writeUnsignedLong uses the 64-bit code
            // instead.
            ExpGolombCoder.writeUnsignedInt((int) value, bits);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeSignedInt(int value) {
        try {
            ExpGolombCoder.writeSignedInt(value, bits);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeSignedLong(long value) {
        try {
            ExpGolombCoder.writeSignedLong(value, bits);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeUnsignedLong(long value) {
        try {
            ExpGolombCoder.writeUnsignedLong(value, bits);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeString(String s) {
        try {
            byte[] bytes = s.getBytes("UTF-8");

            // The prefix counts UTF-8 bytes, not characters, so a string holding only "é" gets
            // length 2.
            ExpGolombCoder.writeUnsignedInt(bytes.length, bits);

            HuffmanEncoder.encodeBytes(bytes, bits);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeBytes(byte[] value) {
        try {
            ExpGolombCoder.writeUnsignedInt(value.length, bits);

            // When the stream is off a byte boundary, bits.write splits every byte of value across
            // two output bytes.
            bits.write(value);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeUnsignedInt(int data) {
        try {
            ExpGolombCoder.writeUnsignedInt(data, bits);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeBoolean(boolean value) {
        try {
            if (value) {
                bits.writeBit(1);
            } else {
                bits.writeBit(0);
            }
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeBits(int data, int size) {
        try {
            bits.writeBits(data, size);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }
}
