package app.messages;

/**
 * Formats the text of a key with its arguments; every MessageFormatter is one.
 */
public interface TextResolver {
    public String format(MessageKey key, Object ... params);
}
