package errors;

import app.logging.Log;

/**
 * Logs the failure and lets the client go on.
 */
public class IgnoringErrorHandler implements ErrorHandler {
	public void handle(RuntimeException error) {
		Log.getInstance().error(error);
	}
}
