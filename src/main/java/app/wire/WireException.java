/*
 * Unchecked exception that wraps I/O failures and reports malformed or truncated wire data.
 */
package app.wire;

public class WireException extends RuntimeException {
    public WireException() {
        super();
    }

    public WireException(String message) {
        super(message);
    }

    public WireException(Throwable cause) {
        super(cause);
    }
}
