/*
 * Logging interface: trace, debug and info, each optionally with a Throwable, plus warn without
 * one and isEnabled.
 */
package app.log;

public interface Logger2 {
  void trace(Object message);
  void debug(Object message);
  void info(Object message);
  void trace(Object message, Throwable t);
  void warn(Object message);
  void debug(Object message, Throwable t);
  void info(Object message, Throwable t);
  boolean isEnabled();
}
