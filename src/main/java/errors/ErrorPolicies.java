package errors;

/**
 * The handler of the current error policy; failures are thrown until a policy is applied.
 */
public final class ErrorPolicies {
	private static ErrorHandler handler = new ThrowingErrorHandler();

	private ErrorPolicies() {
	}

	public static void setHandler(ErrorHandler errorHandler) {
		handler = errorHandler;
	}

	public static void handle(RuntimeException error) {
		handler.handle(error);
	}
}
