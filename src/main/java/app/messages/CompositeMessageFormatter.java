/*
 * Combines several message formatters in the order they were added. A key is formatted by the
 * first formatter whose hasKey accepts it, and null comes back when none does. Patterns skip the
 * key search entirely.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeMessageFormatter implements MessageFormatter {

    /**
     * Order matters: IdentityMessageFormatter accepts every key, so any formatter added after it
     * is never consulted for keys.
     */
    List formatters = new ArrayList();

    public void addFormatter(MessageFormatter formatter) {
        formatters.add(formatter);
    }

    public String format(MessageKey key) {
        Iterator iterator = formatters.iterator();
        while (iterator.hasNext()) {
            MessageFormatter formatter = (MessageFormatter) iterator.next();
            if (formatter.hasKey(key)) {
                return formatter.format(key);
            }
        }

        // no formatter knows the key
        return null;
    }

    public String format(MessageKey key, Object... params) {
        Iterator iterator = formatters.iterator();
        while (iterator.hasNext()) {
            MessageFormatter formatter = (MessageFormatter) iterator.next();
            if (formatter.hasKey(key)) {
                return formatter.format(key, params);
            }
        }

        // no formatter knows the key
        return null;
    }

    /**
     * With no formatters added, get(0) throws IndexOutOfBoundsException.
     */
    public String formatPattern(String pattern, Object... params) {
        // patterns are always handled by the first formatter
        return ((MessageFormatter) formatters.get(0)).formatPattern(pattern, params);
    }

    public boolean hasKey(MessageKey key) {
        Iterator iterator = formatters.iterator();
        while (iterator.hasNext()) {
            MessageFormatter formatter = (MessageFormatter) iterator.next();
            if (formatter.hasKey(key)) {
                return true;
            }
        }
        return false;
    }
}
