/*
 * Implements ValueWriter with whole bytes written straight to the wrapped stream. Integers go out
 * as Varint codes and booleans as a single 0 or 1 byte. Byte arrays and strings get a varint
 * length prefix, and fixed-width values take one or two bytes. IOException is rethrown as
 * WireException.
 */
package app.wire;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class ByteValueWriter implements ValueWriter {

    private final OutputStream out;

    public ByteValueWriter(OutputStream out) {
        this.out = out;
    }

    @Override
    public void writeAlignedBits(int param, int precision) {
        writeFixed(param, precision);
    }

    /**
     * Every write here emits whole bytes, so there is never a partial byte to pad.
     */
    @Override
    public void align() {
    }

    @Override
    public void writeUnsigned(long value) {
        // Only the low 32 bits of value are encoded.
        Varint.writeUnsignedInt((int) value, out);
    }

    @Override
    public void writeSignedInt(int value) {
        Varint.writeSignedInt(value, out);
    }

    @Override
    public void writeSignedLong(long value) {
        Varint.writeSignedLong(value, out);
    }

    @Override
    public void writeUnsignedLong(long value) {
        Varint.writeUnsignedLong(value, out);
    }

    @Override
    public void writeString(String s) {
        try {
            writeBytes(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeBytes(byte[] bytes) {
        try {
            Varint.writeUnsignedInt(bytes.length, out);
            out.write(bytes);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeUnsignedInt(int param) {
        Varint.writeUnsignedInt(param, out);
    }

    @Override
    public void writeBoolean(boolean value) {
        try {
            out.write(value ? 1 : 0);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    @Override
    public void writeBits(int param, int precision) {
        writeFixed(param, precision);
    }

    /**
     * A precision of 8 or less writes one byte, and 9 to 16 writes two bytes, high byte first. For
     * example, writeFixed(0x1234, 12) writes 0x12 then 0x34, and bits above the chosen width are
     * dropped.
     */
    private void writeFixed(int param, int precision) {
        try {
            if (precision > 16) {
                throw new IllegalStateException("Precision not supported: " + precision);
            }

            if (precision > 8) {
                out.write((param >> 8) & 0xFF);
            }
            out.write(param & 0xFF);
        } catch (IOException e) {
            throw new WireException(e);
        }
    }
}
