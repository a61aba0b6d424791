/*
 * Encodes and decodes integers as base-128 varints: seven value bits per byte, lowest group first,
 * with the high bit set on every byte except the last. Signed values are zigzag mapped before
 * encoding so that small negative numbers stay short. Write failures and read errors, including an
 * early end of stream in the int reader, are rethrown as WireException.
 */
package app.wire;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Varint {

    public static void writeSignedInt(int value, OutputStream stream) {
        writeUnsignedInt(encodeZigZag(value), stream);
    }

    public static void writeUnsignedInt(int value, OutputStream stream) {
        try {
            while (true) {
                // Example: 300 is written as 0xAC, its low seven bits 0101100 plus the
                // continuation bit, then 0x02.
                if ((value & ~0x7F) == 0) {
                    stream.write(value);
                    break;
                } else {
                    stream.write((value & 0x7F) | 0x80);
                    // The unsigned shift lets negative values end too: after four shifts only four
                    // bits remain, so -1 takes five bytes.
                    value >>>= 7;
                }
            }
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    public static int readSignedInt(InputStream stream) {
        return decodeZigZag(readUnsignedInt(stream));
    }

    public static int readUnsignedInt(InputStream stream) {
        try {
            // Unrolled decoding of at most five bytes; the first byte below 0x80 ends the value,
            // and each byte is OR-ed in at its 7-bit offset.
            int b = readByte(stream);
            if ( b < 0x80 ){
                return b;
            } else {
                int value = (b & 0x7f);

                if (((b = readByte(stream)) < 0x80)) {
                    value |= b<<7;
                } else {
                    value |= (b & 0x7f) << 7;

                    if ((b = readByte(stream)) < 0x80) {
                        value |= b<<14;
                    } else {
                        value |= (b & 0x7f) << 14;
                        if ( (b = readByte(stream)) < 0x80 ) {
                            int result = b << 21;
                            value |= result;
                        } else {
                            int result = (b & 0x7f) << 21;
                            // The fifth byte may not carry the continuation bit, and b << 28 keeps
                            // only its low four bits within the int.
                            if ((b = readByte(stream)) > 0x7F) throw new IOException("Malformed varint");
                            result |= b << 28;
                            value |= result;
                        }
                    }
                }
                return value;
            }
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    private static int readByte(InputStream stream) throws IOException {
        int b = stream.read();
        if (b < 0) throw new EOFException("Unexpected end of varint");
        return b;
    }

    public static void writeSignedLong(long param, OutputStream stream) {
        writeUnsignedLong(encodeZigZag(param), stream);
    }

    public static void writeUnsignedLong(long param, OutputStream stream) {
        try {
            while (true) {
                if ((param & ~0x7FL) == 0) {
                    stream.write((int) param);
                    break;
                } else {
                    stream.write((int)param & 0x7F | 0x80);
                    param >>>= 7;
                }
            }
        } catch (IOException e) {
            throw new WireException(e);
        }
    }

    public static long readSignedLong(InputStream stream) {
        return decodeZigZag(readUnsignedLong(stream));
    }

    public static long readUnsignedLong(InputStream stream) {
        try {
            long result = 0;
            // Up to ten bytes are accepted (shifts 0 through 63); a value still continuing after
            // that is reported as malformed.
            for (int shift = 0; shift < 64; shift += 7) {
                final int b = stream.read();
                result |= (long)(b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
        } catch (IOException e) {
            throw new WireException(e);
        }

        throw new WireException("Malformed varint");
    }

    private static int encodeZigZag(int n) {
        return (n << 1) ^ (n >> 31);
    }

    private static int decodeZigZag(int n) {
        // Reverses zigzag: 3 decodes to -2, since -(3 & 1) is all ones and flips 3 >>> 1 = 1 into
        // -2.
        return (n >>> 1) ^ -(n & 1);
    }

    private static long encodeZigZag(long n) {
        return (n << 1) ^ (n >> 63);
    }

    private static long decodeZigZag(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}
