package app.error;

/**
 * A failed file or process operation; its message is the ErrorCode telling which.
 */
public class ExecutionException extends Exception {
    public ExecutionException(ErrorCode errorCode) {
        super(errorCode.name());
    }

    public ExecutionException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.name(), cause);
    }
}
