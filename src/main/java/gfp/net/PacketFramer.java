package gfp.net;

import java.io.IOException;

/**
 * Splits a byte stream into frames of a 4-byte big-endian length followed by that many payload
 * bytes. Each payload goes to ServerMessageParser. An invalid length drops all buffered bytes.
 */
final class PacketFramer {

    private final ServerMessageParser dispatcher;

    private final ConnectionEvents listener;

    /** Buffer for data */
    private byte[] buffer;

    /** Length of the buffer.*/
    private int bufferLength;

    /** Sign if the header has been read */
    private boolean headerRead;

    /** Length of the current frame.*/
    private int frameLength;

    /** End of the frame within the buffer.*/
    private int frameEnd;

    /**
     * Create a new stream parser.
     * @param listener The listener that will receive
     * data.
     */
    PacketFramer(ConnectionEvents listener) {
        this.listener = listener;
        this.buffer = new byte[5];
        this.headerRead = false;
        this.dispatcher = new ServerMessageParser();
    }

    /**
     * Feed a packet if bytes to this framer. This will trigger the data to be
     * dispatched via {@link #dispatcher}. Every complete frame in the buffer
     * is dispatched, the remaining bytes are kept for the next call.
     */
    synchronized void feed(byte[] packet, int offset, int length)
      throws IOException {

        // See if we need to allocate a new and larger buffer
        if (length + bufferLength > buffer.length) {
            // Compute the desired buffer size. At least double the size each time
            // it is needed.
            final int newLength =
                    Math.max(buffer.length << 1, bufferLength + length);
            // Growth takes the larger of doubling and the exact need. With 3 bytes buffered in a
            // 5-byte buffer and 10 new bytes, max(10, 13) gives 13.
            byte[] newBuffer = new byte[newLength];
            System.arraycopy(buffer, 0, newBuffer, 0, bufferLength);
            buffer = newBuffer;
        }
        // Fill the data, and increase the size
        System.arraycopy(packet, offset, buffer, bufferLength, length);
        bufferLength += length;

        // If the header has not been read, read it when the buffer is large enough.
        if (!headerRead && bufferLength >= 4) {
            readHeader();
        }
        // The buffer may hold more than one complete frame.
        while (headerRead && bufferLength >= frameEnd) {
            // Read one frame
            byte[] frame = new byte[frameLength];
            // The payload starts after the 4 length bytes. A zero length yields an empty frame,
            // which is still dispatched.
            System.arraycopy(buffer, 4, frame, 0, frameLength);
            dispatcher.handlePacket(frame, listener);
            // Shift the current buffer to remove the frame
            final int extraBytes = bufferLength - frameEnd;
            if (extraBytes != 0) {
                // Leftover bytes move to the front so the next header always starts at index 0.
                System.arraycopy(buffer, frameEnd, buffer, 0, extraBytes);
                bufferLength = extraBytes;
                if (bufferLength >= 4) {
                    readHeader();
                } else {
                    headerRead = false;
                }
            } else {
                bufferLength = 0;
                headerRead = false;
            }
        }
    }

    /**
     * Read the frame header and set up the length and end of the frame.
     */
    private void readHeader() throws IOException {
        final int length = readFrameLength();
        // A negative value means the top bit was set, and above Integer.MAX_VALUE - 4 the frame
        // end would overflow. Either way the buffer is discarded, since the stream can no longer
        // be split.
        if (length < 0 || length > Integer.MAX_VALUE - 4) {
            bufferLength = 0;
            headerRead = false;
            throw new IOException("Invalid frame length: " + length);
        }
        frameLength = length;
        frameEnd = length + 4;
        headerRead = true;
    }

    /**
     * Read the four first bytes and return the integer hereby established.
     */
    private int readFrameLength() {
        // & 0xff keeps bytes above 0x7f from sign-extending. 00 00 01 02 reads as 258, so that
        // frame ends at 262.
        int a = (int) buffer[0] & 0xff;
        int b = (int) buffer[1] & 0xff;
        int c = (int) buffer[2] & 0xff;
        int d = (int) buffer[3] & 0xff;
        return (a << 24) | (b << 16) | (c << 8) | d;
    }
}
