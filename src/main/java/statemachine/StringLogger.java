/*
 * Logging sink taking a subject plus a message, at normal or warning level.
 */
package statemachine;

public interface StringLogger {
  void log(Object subject, String message);

  void logWarning(Object subject, String message);
}
