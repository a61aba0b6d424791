package exception;

/**
 * Takes the exceptions that lobby and game-container connections meet while handling messages.
 */
public interface ExceptionHandler {

    void onException(Exception e);
}
