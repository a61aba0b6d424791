package app.dateformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The locale's long date pattern, with the month spelled out, e.g. "MMMM d, y" for the US.
 */
public final class LongDatePattern {
    private LongDatePattern() {
    }

    public static String pattern(Locale locale) {
        return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, locale)).toPattern();
    }
}
