package app.dateformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * How the locale joins a date and a time: its short date-time pattern with the date part replaced
 * by "{date}" and the time part by "{time}", e.g. "{date}, {time}" for the US.
 */
public final class DateTimePattern {
    private DateTimePattern() {
    }

    public static String pattern(Locale locale) {
        String both = ((SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)).toPattern();
        return both.replace(DatePattern.pattern(locale), "{date}").replace(LocaleCheck.pattern(locale), "{time}");
    }
}
