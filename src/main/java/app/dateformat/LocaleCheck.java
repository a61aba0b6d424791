package app.dateformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The locale's time-of-day pattern: 24 hours where the locale uses them ("HH:mm"), else 12 hours
 * with the day period ("h:mm a").
 */
public final class LocaleCheck {
    private LocaleCheck() {
    }

    public static String pattern(Locale locale) {
        return ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale)).toPattern();
    }
}
