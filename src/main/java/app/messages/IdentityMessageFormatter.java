/*
 * Echoes the key's own string and ignores arguments. It accepts every key, so a composite never
 * looks past it; patterns come back unformatted.
 */
package app.messages;

public class IdentityMessageFormatter implements MessageFormatter {
    public String format(MessageKey key) {
        return key.getKey();
    }

    public String format(MessageKey key, Object... params) {
        return key.getKey();
    }

    public String formatPattern(String pattern, Object... params) {
        return pattern;
    }

    public boolean hasKey(MessageKey key) {
        return true;
    }
}
