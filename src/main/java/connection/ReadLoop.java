/*
 * Runs on the thread started by Connection.openSocket and reads the socket until end of stream or
 * an I/O error. Either of these ends the loop and calls dropConnection. Every successful read is
 * handed to Connection.deliver.
 */
package connection;

import java.io.IOException;
import java.io.InputStream;

/**
 * Read loop for a connection.
 */
class ReadLoop implements Runnable {
    private final InputStream input;
    final Connection connection;

    public ReadLoop(Connection connection, InputStream input) {
        this.connection = connection;
        this.input = input;
    }

    public void run() {
        boolean active = true;
        byte[] buffer = new byte[100 * 1024];
        while (active) {
            try {
                int result = input.read(buffer);
                connection.log.debug("Read packet, size: " + result);
                if (result < 0) {
                    connection.dropConnection();
                    active = false;
                } else {
                    // The 102400-byte buffer is reused, so each chunk is copied; a 300-byte read
                    // delivers a 300-byte array.
                    byte[] copy = new byte[result];
                    System.arraycopy(buffer, 0, copy, 0, result);
                    connection.deliver(copy);
                }
            } catch (IOException e) {
                connection.dropConnection();
                active = false;
            }
        }
    }
}
