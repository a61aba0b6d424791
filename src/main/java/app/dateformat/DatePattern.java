package app.dateformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The locale's short date pattern, e.g. "M/d/yy" for the US.
 */
public final class DatePattern {
    private DatePattern() {
    }

    public static String pattern(Locale locale) {
        return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale)).toPattern();
    }
}
