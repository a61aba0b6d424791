package logging;

import app.bugreport.ErrorReporter;
import app.log.Logger2;
import app.logging.Log;

/**
 * Writes messages to the client log at debug level; a message with a throwable is also handed to
 * the error reporter.
 */
public class ReportingLogger implements Logger2 {
  private final ErrorReporter reporter;

  public ReportingLogger(ErrorReporter reporter) {
    this.reporter = reporter;
  }

  public void trace(Object message) {
    debug(message);
  }

  public void debug(Object message) {
    Log.getInstance().debug(this, String.valueOf(message));
  }

  public void info(Object message) {
    debug(message);
  }

  public void warn(Object message) {
    Log.getInstance().warn(this, String.valueOf(message));
  }

  public void trace(Object message, Throwable t) {
    debug(message, t);
  }

  public void debug(Object message, Throwable t) {
    debug(message + " " + t);
    reporter.report(String.valueOf(message), t);
  }

  public void info(Object message, Throwable t) {
    debug(message, t);
  }

  public boolean isEnabled() {
    return Log.isDebug(this);
  }
}
