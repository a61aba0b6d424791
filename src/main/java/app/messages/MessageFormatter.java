/*
 * Contract for turning message keys or raw patterns, with optional arguments, into text, and for
 * asking whether a key is known.
 */
package app.messages;

public interface MessageFormatter extends TextResolver {
    public String format(MessageKey key);

    public String format(MessageKey key, Object ... params);

    public String formatPattern(String pattern, Object ... params);

    public boolean hasKey(MessageKey key);
}
