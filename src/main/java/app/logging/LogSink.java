/*
 * Receives each finished log line from Log, normally with its header, and writes it somewhere.
 */
package app.logging;

public interface LogSink {
    void append(String message);
}
