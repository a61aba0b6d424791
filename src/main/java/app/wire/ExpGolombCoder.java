/*
 * Writes each integer as a prefix naming a size class, followed by the value in that fixed number
 * of bits, so small values take few bits. Prefixes are runs of 1 bits ended by a 0 (0, 10, 110,
 * ...), and the widest class of each method uses all 1 bits with no ending 0. Signed values are
 * zigzag mapped first so that small magnitudes of either sign stay small.
 */
package app.wire;

import java.io.IOException;

public class ExpGolombCoder {

    public static void writeSignedInt(int value, BitOutputStream out) throws IOException {
        writeUnsignedInt(encodeZigZag(value), out);
    }

    public static void writeSignedLong(long value, BitOutputStream out) throws IOException {
        writeUnsignedLong(encodeZigZag(value), out);
    }

    static void writeUnsignedLong(long value, final BitOutputStream out) throws IOException {
        long bound = value;
        if (bound < 0) { // Negative values use all 64 bits, so they take the widest branch
            bound = Long.MAX_VALUE;
        }

        if ((bound) < 256) { // 1 + 8
            out.writeBit(0);
            out.writeBits((int) value, 8);
        } else if ((bound) < 65536) { // 2 + 16
            // writeBits(2, 2) emits the bits 10; likewise 6, 14, 30, 62 and 126 emit 110, 1110,
            // 11110 and so on.
            out.writeBits(2, 2);
            out.writeBits((int) value, 16);
        } else if ((bound) < 16777216) { // 3 + 24
            out.writeBits(6, 3);
            out.writeBits((int) value, 24);
        } else if (bound < 4294967296L) { // 4 + 32
            out.writeBits(14, 4);
            out.writeBits((int) value, 32);
        } else if (bound < 1099511627776L) { // 5 + 40
            out.writeBits(30, 5);
            // Values wider than 32 bits are split because writeBits takes an int: first the high
            // part from value>>32 in the remaining width, then the low 32 bits.
            out.writeBits((int) (value>>32), 8);
            out.writeBits((int) value, 32);
        } else if (bound < 281474976710656L) { // 6 + 48
            out.writeBits(62, 6);
            out.writeBits((int) (value>>32), 16);
            out.writeBits((int) value, 32);
        } else if (bound < 72057594037927936L) { // 7 + 56
            out.writeBits(126, 7);
            out.writeBits((int) (value>>32), 24);
            out.writeBits((int) value, 32);
        } else {                                 // 7 + 64
            out.writeBits(127, 7);
            out.writeBits((int) (value>>32), 32);
            out.writeBits((int) value, 32);
        }
    }

    public static void writeUnsignedInt(int value, final BitOutputStream out) throws IOException {
        int bound = value;
        if (bound < 0) { // Negative values use all 32 bits, so they take the widest branch
            bound = Integer.MAX_VALUE;
        }

        // Example: 100 is not below 32 but is below 1024, so it is written as 10 then 0001100100,
        // twelve bits in all.
        if ((bound) < 32) { // 1 + 5
            out.writeBit(0);
            out.writeBits(value, 5);
        } else if ((bound) < 1024) { // 2 + 10
            out.writeBits(2, 2);
            out.writeBits(value, 10);
        } else if ((bound) < 32768) { // 3 + 15
            out.writeBits(6, 3);
            out.writeBits(value, 15);
        } else if (bound < 1048576) { // 4 + 20
            out.writeBits(14, 4);
            out.writeBits(value, 20);
        } else if (bound < 33554432) { // 5 + 25
            out.writeBits(30, 5);
            out.writeBits(value, 25);
        } else {                                 // 5 + 32
            out.writeBits(31, 5);
            out.writeBits(value, 32);
        }
    }

    /**
     * Zigzag maps 0, -1, 1, -2 to 0, 1, 2, 3; n >> 31 is all ones for negative n and flips the
     * shifted bits.
     */
    private static int encodeZigZag(int n) {
        return (n << 1) ^ (n >> 31);
    }

    private static long encodeZigZag(long n) {
        return (n << 1) ^ (n >> 63);
    }
}
