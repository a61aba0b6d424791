/*
 * Packs bits into bytes most significant bit first and passes each finished byte to the wrapped
 * stream. The partial byte lives in buffer and bitCount, which the bit writers and the byte
 * writers share. Off a byte boundary, each byte written is split across two output bytes instead
 * of being passed straight through. flush and close pad a partial byte with zero bits before
 * flushing the wrapped stream.
 */
package app.wire;

import java.io.IOException;
import java.io.OutputStream;

public class BitOutputStream extends OutputStream {

    private final OutputStream out;

    /**
     * Partial output byte, filled from bit 7 downward; bitCount says how many of its high bits are
     * used, and it stays between 0 and 7 between calls.
     */
    private int buffer;
    private int bitCount;
    private int bitTotal;

    public BitOutputStream(final OutputStream out) {
        this.out = out;

        buffer = 0;
        bitCount = 0;
        bitTotal = 0;
    }

    public void writeBit(final int bit) throws IOException {
        // The bit lands at position 7 - bitCount, e.g. with three bits already used it goes to
        // position 4.
        int shifted = (bit & 1) << (7 - bitCount);
        buffer |= shifted;

        bitCount += 1;
        bitTotal += 1;

        if (bitCount == 8) {
            flushByte();
        }
    }

    public void writeBits(int bits, int size) throws IOException {
        // Shifting left moves the low size bits to the top of data and drops any higher bits of
        // the argument. Example: with bitCount 6, writeBits(0b1011, 4) uses its top two bits to
        // complete the byte, skips the loop, and puts the remaining 11 at the top of buffer,
        // leaving bitCount 2.
        int data = bits << 32 - size;
        int bs = size;
        int free = 8 - bitCount;

        if (bs >= free) {
            int shifted = data >>> 32 - free;
            data <<= free;
            bs -= free;

            buffer |= shifted;

            bitCount = 8;
            flushByte();
        }

        while (bs >= 8) {
            int shifted = data >>> 24;
            data <<= 8;
            bs -= 8;

            out.write(shifted);
        }

        // The shift amount reduces to 24 + bitCount, which places the remaining bs bits just below
        // the bits already in buffer.
        int shifted = data >>> (32 - bs) - (8 - bs - bitCount);
        buffer |= shifted;

        bitCount += bs;
        bitTotal += size;
    }

    public boolean isAligned() {
        return bitCount == 0;
    }

    public void alignToByte() throws IOException {
        if (!isAligned()) {
            flushByte();
        }
    }

    private void flushByte() throws IOException {
        out.write(buffer);

        buffer = 0;
        bitCount = 0;
    }

    @Override
    public void write(int b) throws IOException {
        writeByte(b);
    }

    private void writeByte(int b) throws IOException {
        if (bitCount == 0) {
            out.write(b);
        } else {
            int masked = b & 255;
            int free = 8 - bitCount;

            // The high free bits of b complete the current byte and its low bitCount bits start
            // the next one, so bitCount ends where it began.
            buffer |= masked >>> 8 - free;
            bitCount = 8;
            flushByte();

            buffer = masked << free;
            bitCount = 8 - free;
        }

        if (bitCount == 8) {
            flushByte();
        }

        bitTotal += 8;
    }

    @Override
    public void write(final byte[] bytes) throws IOException {
        // On a byte boundary the array goes out unchanged; otherwise each byte is split by
        // writeByte.
        if (isAligned()) {
            out.write(bytes);
            bitTotal += bytes.length;
        } else {
            for (byte aByte : bytes) {
                writeByte(aByte);
            }
        }
    }

    @Override
    public void close() throws IOException {
        flush();
        out.close();
    }

    @Override
    public void flush() throws IOException {
        super.flush();

        // A partial byte goes out with its unused low bits zero, so later writes start on a fresh
        // byte.
        if (bitCount > 0) {
            flushByte();
        }

        out.flush();
    }
}
