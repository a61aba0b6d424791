package errors;

/**
 * Throws the failure at the point of the check.
 */
public class ThrowingErrorHandler implements ErrorHandler {
	public void handle(RuntimeException error) {
		throw error;
	}
}
