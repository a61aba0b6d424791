/*
 * Unchecked exception that carries a message only, so callers need not declare it.
 */
package messaging;

public class DispatchException extends RuntimeException {
    public DispatchException(String message) {
        super(message);
    }
}
