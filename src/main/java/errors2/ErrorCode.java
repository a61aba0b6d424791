package errors2;

/**
 * The different errors that can occur in the client. 
 *
 */
public enum ErrorCode {
	
	/**
	 * NO_ERROR stands for success, so not every constant is a failure.
	 */
	NO_ERROR,
	VISTA_PROCESS_NOT_ACCEPTED_ERROR,
	CERTIFICATE_NOT_ACCEPTED
}
