/*
 * IOException for addresses that fail validation; the two-argument form attaches its cause through
 * initCause.
 */
package app.address;

import java.io.IOException;

public class InvalidAddressException extends IOException {

    public InvalidAddressException(String message) {
        super(message);
    }

    public InvalidAddressException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

}
