/*
 * Adapts Logger2 calls onto the shared Log and masks any message that contains a hardware id
 * marker. Every level, whether debug, warn or error, is written through Log.debug with this logger
 * as the source, so the package filter for this class decides what appears. Errors that carry a
 * throwable are also sent to the ErrorReporter.
 */
package app.logging;

import app.bugreport.ErrorReporter;

import logging.Logger2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HwIdSafeLogger implements Logger2 {
    /**
     * Matched anywhere in the message text, not only at the start.
     */
    private static Pattern PATTERN = Pattern.compile("HW_ID=V1-");
    private ErrorReporter logger;

    public HwIdSafeLogger(ErrorReporter logger) {
        this.logger = logger;
    }

    private void logMessage(Object message) {
        String msg = sanitize(message);
        Log.getInstance().debug(this, msg);
    }

    /**
     * Replaces the whole message, not just the id: "login HW_ID=V1-abc" becomes "[HW_ID
     * replaced]". A null message throws NullPointerException at toString.
     */
    static String sanitize(Object message) {
        String msg = message.toString();
        Matcher matcher = PATTERN.matcher(msg);
        return matcher.find() ? "[HW_ID replaced]" : msg;
    }

    /**
     * The throwable is appended through its toString, so its stack trace does not appear in the
     * log.
     */
    private void logError(Object message, Throwable throwable) {
        Log.getInstance().debug(this, sanitize(message) + " " + throwable);
    }

    public void debug(Object message) {
        logMessage(message);
    }

    public void debug(Object message, Throwable throwable) {
        logError(message, throwable);
    }

    public void warn(Object message) {
        logMessage(message);
    }

    public void warn(Object message, Throwable throwable) {
        logError(message, throwable);
    }

    public void error(Object message) {
        logMessage(message);
    }

    public void error(Object message, Throwable throwable) {
        logError(message, throwable);
        logger.report(String.valueOf(message), throwable);
    }

    /**
     * Always true, so callers build debug messages even when the filter in Log would drop them.
     */
    public boolean isDebugEnabled() {
        return true;
    }
}
