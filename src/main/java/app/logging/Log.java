/*
 * Keeps one process-wide filter, sink and clock and turns each logging call into a formatted line.
 * Each public method chooses a level, usually prefixes the simple class name of the source, and
 * passes the text to log. log consults the filter before building the header and handing the line
 * to the sink. Until configure replaces them, the deny-all filter and console sink from reset
 * apply, so nothing is printed.
 */
package app.logging;

import app.messages.DefaultTimeFormatter;

import clock.Clock;
import clock.Instant;
import clock.SystemClock;

import util.ErrorText;

import java.util.Locale;

/**
 * Singleton logging class. By default
 * the log filter allows no messages, although the default is
 * normally overridden by the configurer.
 */
public class Log {
	/**
	 * Created lazily by getInstance; instances built with the public constructor do not share its
	 * settings.
	 */
	private static Log instance = null;
	private LogFilter filter;
	private LogSink sink;
	private Clock clock = new SystemClock();
	/**
	 * True only while timestamp formats the clock reading, so a log call made during that
	 * formatting writes its message without a header instead of formatting the time again.
	 */
	private boolean suppressed;
	
	public Log() {
		reset();
	}

	public void setClock(Clock clock) {
		this.clock = clock;
	}
	
	/**
	 * Also clears suppressed, which would stay true if formatting a timestamp had thrown.
	 */
	public void reset() {
		suppressed = false;
		setFilter(new DenyAllFilter());
		setSink(new ConsoleAppender());
	}
	
	public static Log getInstance() {
		if (instance == null)
			instance = new Log();
		return instance;
	}

	/**
	 * Asks the current filter directly, so callers can skip building costly messages; with a
	 * PackageFilter the answer depends on the package of the source.
	 */
	public static boolean isDebug(Object source) {
		return getInstance().getFilter().allow(Level.DEBUG, source);
	}

    public static boolean isError(Object source) {
        return getInstance().getFilter().allow(Level.ERROR, source);
    }

    public void debug(Object source, String message) {
		Level level = Level.DEBUG;
		message = prefix(source, message);
		log(level, message, source);
	}

	/**
	 * String.format runs before the filter check, so the formatting cost is paid even for dropped
	 * messages, and a bad format throws here.
	 */
	public void debug(Object source, String format, Object... args) {
		Level levels = Level.DEBUG;
		String message = String.format(format, args);
		message = prefix(source, message);
		log(levels, message, source);
	}

	public void debug(String message) {
		log(Level.DEBUG, message, null);
	}

	/**
	 * Logged as DEBUG, so filters treat info output as debug output.
	 */
	public void info(Object source, String message) {
		debug(source, message);
	}

	public void info(String message) {
		debug(message);
	}

    public void warn(Object source, String message) {
		Level level = Level.WARNING;
		message = prefix(source, message);
		log(level, message, source);
	}

	public void warn(String message) {
		log(Level.WARNING, message, null);
	}

	public void error(Object source, String message) {
		Level level = Level.ERROR;
		message = prefix(source, message);
		log(level, message, source);
	}

	public void error(String message) {
		log(Level.ERROR, message, null);
	}

	/**
	 * Carries no source and no prefix, so a PackageFilter decides it with its default filter.
	 */
	public void error(Throwable t) {
		Level level = Level.ERROR;
		String message = "" + new ErrorText(t);
		log(level, message, null);
	}

	public void systemInfo(Object source, String message) {
		Level level = Level.SYSTEM_INFO;
		message = prefix(source, message);
		log(level, message, source);
	}

	public void configure(LogFilter filter, LogSink sink) {
		setFilter(filter);
		setSink(sink);
	}

	void setFilter(LogFilter filter) {
		this.filter = filter;
	}

	LogFilter getFilter() {
		return filter;
	}
	
	void setSink(LogSink sink) {
		this.sink = sink;
	}

	private String threadName() {
		return Thread.currentThread().toString();
	}

	private String timestamp() {
		suppressed = true;
		Instant instant = clock.instant();
		String result = new DefaultTimeFormatter(Locale.UK).formatLocalDateTime(instant);		
		suppressed = false;
		return result;
	}

	/**
	 * Truncates or right-pads with spaces to exactly size characters: pad("main", 6) gives "main
	 * ", and a 30-character thread name keeps its first 25.
	 */
	private String pad(String input, int size) {
		if (input.length() > size) return input.substring(0, size);
		StringBuilder result = new StringBuilder(input);
		int padding = size - input.length();
		for (int i = 0; i < padding; i++) result.append(' ');
		return result.toString();
	}
	
	/**
	 * Rejected messages cost no clock read or padding. An accepted line is a 15-character time,
	 * three spaces, a 25-character thread name, three spaces, the level, " - " and the message.
	 */
	private void log(Level level, String message, Object source) {
		if (!filter.allow(level, source))
			return;
		StringBuilder output = new StringBuilder();
		if (!suppressed) {
			output.append(pad(timestamp(), 15));
			output.append("   ");
			output.append(pad(threadName(), 25));
			output.append("   ");
			output.append(level);
			output.append(" - ");
		}
		output.append(message);
		sink.append(output.toString());
	}

	/**
	 * A null source still yields a leading ": ", as in ": started"; a Log source gives "Log:
	 * started".
	 */
	private String prefix(Object source, String message) {
		String prefix = "";
		if (source != null) prefix = source.getClass().getSimpleName();
		return prefix + ": " + message;
	}
}
