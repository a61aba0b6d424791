package app.messages;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads patterns from a ResourceBundle and fills them in with MessageFormat.
 */
public class ResourceBundleFormatter implements MessageFormatter {
    private ResourceBundle bundle;

    public ResourceBundleFormatter(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public String format(MessageKey key, Object ... arguments) {
        String pattern = format(key);
        if (pattern == null) {
            return null;
        }
        return formatPattern(pattern, arguments);
    }

    public String formatPattern(String pattern, Object... arguments) {
        // Every quote becomes literal, so "it's {1}" prints "it's"; patterns cannot use
        // MessageFormat quoting.
        String escaped = escapeQuotes(pattern);
        // Placeholders start at {1}: with argument 5, "{1} min" gives "5 min", and {0} is always
        // empty.
        Object[] formatArgs = prependBlank(arguments);
        return MessageFormat.format(escaped, formatArgs);
    }

    public String format(MessageKey key) {
        String value = null;
        try {
            value = bundle.getString(key.getKey());
        } catch (MissingResourceException e) {
            // a missing key yields null
        }
        return value;
    }

    public boolean hasKey(MessageKey key) {
        // containsKey also looks in parent bundles, as getString does.
        return bundle.containsKey(key.getKey());
    }

    /**
     * Doubles single quotes so that MessageFormat treats them as literal characters.
     */
    private static String escapeQuotes(String value) {
        return value.replaceAll("'", "''");
    }

    /**
     * MessageFormat index zero is not used for passed in arguments. This prepends an empty string so that actual
     * arguments start at index one.
     */
    private static Object[] prependBlank(Object[] arguments) {
        Object[] newArgs = new Object[arguments.length + 1];
        newArgs[0] = "";
        System.arraycopy(arguments, 0, newArgs, 1, arguments.length);
        return newArgs;
    }
}
