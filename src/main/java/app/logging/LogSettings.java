/*
 * Carries the logging options as plain fields: the global filter name, the per-package level
 * names, the log file base name, two boolean flags and an untyped extra value. LogSettingsReader
 * fills it from the client context and LogConfigurer adds a directory override in extra; both read
 * it when the log is built.
 */
package app.logging;

import app.client2.EventData;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration settings for logging
 */
public class LogSettings implements EventData {
	private String logFilter;
	private Map levels;
	private String logDir;
	private boolean logToConsole;
	private boolean logToSingleFile;
	/**
	 * Holds the directory override from LogConfigurer.applyOverrides, joined to the path by string
	 * concatenation, so any non-null value works through its toString.
	 */
	private Object extra;

	/**
	 * reset runs after the assignment, so a new instance starts with filter "error", directory
	 * "jpc5", console flag true, single-file flag false and an empty level map.
	 */
	public LogSettings() {
		logFilter = "no_logging";
		reset();
	}

    /**
     * extra is left untouched, so a directory override survives a reset.
     */
    public void reset() {
	    setLogToConsole(true);
		setLogDir("jpc5");
		setLogFilter("error");
		setLogToSingleFile(false);
		setLevels(new HashMap());
	}

	public String getLogFilter() {
	    return logFilter;
	}

	public void setLogFilter(String logFilter) {
	    this.logFilter = logFilter;
	}

	/**
	 * Returns the live map, not a copy, so changes the caller makes alter these settings.
	 */
	public Map getLevels() {
	    return levels;
	}

	public void setLevels(Map levels) {
	    this.levels = levels;
	}

	public String getLogDir() {
	    return logDir;
	}

	public void setLogDir(String logDir) {
	    this.logDir = logDir;
	}

	public boolean isLogToConsole() {
	    return logToConsole;
	}

	public void setLogToConsole(boolean logToConsole) {
	    this.logToConsole = logToConsole;
	}

	public boolean isLogToSingleFile() {
	    return logToSingleFile;
	}

	public void setLogToSingleFile(boolean logToSingleFile) {
	    this.logToSingleFile = logToSingleFile;
	}

	public Object getExtra() {
	    return extra;
	}

	public void setExtra(Object extra) {
	    this.extra = extra;
	}

}
