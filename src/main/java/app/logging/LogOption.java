package app.logging;

/**
 * The start parameters that configure logging, with the key each is read under.
 */
public enum LogOption {
	LOG_FILE("logFile"),
	LOGFILTER("logfilter"),
	LOGGING_LOG_TO_SINGLE_FILE("logging.logToSingleFile"),
	LOGGING_LOG_TO_CONSOLE("logging.logToConsole");

	private final String value;

	LogOption(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
