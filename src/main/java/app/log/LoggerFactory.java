/*
 * Supplies a Logger2 for a given class.
 */
package app.log;

public interface LoggerFactory {
  Logger2 getLogger(Class clazz);
}
