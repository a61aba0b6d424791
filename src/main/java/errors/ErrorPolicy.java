package errors;

/**
 * What the client does when one of its own checks fails (setting debug.assertMode).
 */
public enum ErrorPolicy {
	IGNORE,
	THROW_EXCEPTION
}
