package app.session5;

/**
 * Outcome of a supervisor session-info request: OK for 200, the service's error codes 1 to 4, and
 * WRONG_RESPONSE_FORMAT for a 200 whose body lacks the session or ticket id.
 */
public enum SessionResponseCode {
	OK,
	MISSING_PARAMETER,
	INVALID_PARAMETER_FORMAT,
	TECHNICAL_ERROR,
	NO_SESSION_FOUND,
	WRONG_RESPONSE_FORMAT
}
