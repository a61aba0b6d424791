package app.locale;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The locale and time zone the client formats texts, dates and times with. Both start as the
 * JVM's defaults; the client sets the language's locale and the server's zone once known.
 */
public final class LocaleSource {
    private static volatile Locale locale = Locale.getDefault();
    private static volatile TimeZone timeZone = TimeZone.getDefault();

    private LocaleSource() {
    }

    public static Locale current() {
        return locale;
    }

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    public static TimeZone defaultTimeZone() {
        return timeZone;
    }

    public static void setTimeZone(TimeZone newZone) {
        timeZone = newZone;
    }
}
