package errors;

/**
 * Deals with a failed check of the client's own state.
 */
public interface ErrorHandler {
	void handle(RuntimeException error);
}
