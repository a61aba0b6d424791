package app.options;

import java.util.Locale;

/**
 * A language of the language dropdown: shown by its own name, sorted by that name.
 */
public class LanguageItem implements Comparable {
    private final Locale locale;

    public LanguageItem(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public int compareTo(Object other) {
        return toString().compareToIgnoreCase(other.toString());
    }

    @Override
    public String toString() {
        return locale.getDisplayName(locale);
    }
}
