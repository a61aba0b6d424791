/*
 * Identifies a message by the string that formatters look up.
 */
package app.messages;

public interface MessageKey {
    public String getKey();
}
