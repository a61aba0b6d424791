/*
 * Static helpers that read big-endian integers and modified-UTF-8 strings from a stream, used by
 * ServerMessageParser to decode packet fields.
 */
package gfp.net;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

final class DataReader {
    static int readByte(InputStream in) throws IOException {
        // Returns the byte as 0..255, or -1 at end of stream.
        return in.read();
    }

    static int readShort(InputStream in) throws IOException {
        int ch1 = readByte(in);
        int ch2 = readByte(in);
        // Example: bytes 0x01 0x02 give 0x0102 = 258.
        return (ch1 & 0xff) << 8 | (ch2 & 0xff);
    }

    static long readLong(InputStream in) throws IOException {
        int ch1 = readShort(in);
        int ch2 = readShort(in);
        int ch3 = readShort(in);
        int ch4 = readShort(in);

        // Four 16-bit halves are joined high to low, eight bytes in all.
        return ((long)ch1 & 0xffff) << 48 |
            ((long)ch2 & 0xffff) << 32 |
            ((long)ch3 & 0xffff) << 16 |
            ((long)ch4 & 0xffff);
    }

    static String readString(InputStream in) throws IOException {
        // DataInputStream does not buffer, so only the two-byte length prefix and the string's own
        // bytes are taken from in.
        DataInputStream stream = new DataInputStream(in);
        return stream.readUTF();
    }
}
