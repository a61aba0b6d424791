/*
 * Formats instants, durations and elapsed times as locale-aware text. The date and time methods
 * build a fresh SimpleDateFormat on each call from a pattern chosen for the locale, using the
 * LocaleSource time zone; formatLocalDateTime is the exception and uses the system default zone.
 * Instants with zero or negative millis come back as empty strings. Duration methods read the day,
 * hour, minute and second parts of a TimeInterval, while the elapsed methods split a raw
 * millisecond count themselves.
 */
package app.messages;

import app.dateformat.DatePattern;
import app.dateformat.DateTimePattern;
import app.dateformat.LocaleCheck;
import app.dateformat.LongDatePattern;
import app.locale.LocaleSource;
import clock.Instant;
import clock.TimeInterval;
import app.util.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DefaultTimeFormatter implements TimeFormatter {
    /**
     * millisPerHour is 60,000 × 60 = 3,600,000; it is used only by hours.
     */
    private static long millisPerMinute = 60 * 1000;
    private static long millisPerHour = millisPerMinute * 60;
    private Locale locale;

    public DefaultTimeFormatter(Locale locale) {
        this.locale = locale;
    }

    public DefaultTimeFormatter() {
        // The locale is read once here, so later changes to LocaleSource do not affect this
        // instance.
        this(LocaleSource.current());
    }

    public String formatTime(Instant instant) {
        long millis = instant.getMillis();
        if (millis <= 0) return "";
        Locale locale = this.locale;
        // The time-of-day pattern comes from LocaleCheck for this locale.
        DateFormat format = dateFormat(LocaleCheck.pattern(locale));
        // DateFormat.format accepts the boxed long as a millisecond count.
        return format.format(millis);
    }

    public String formatDateTime(Instant instant) {
        if (instant.getMillis() <= 0) return "";
        Locale locale = this.locale;
        DateFormat format = dateFormat(DatePattern.pattern(locale));
        // The date and time are formatted separately and then substituted into the {date} and
        // {time} placeholders of the locale's combined pattern.
        String date = formatDate(instant, format);

        String time = formatTime(instant);

        String dateTime = DateTimePattern.pattern(locale);
        return dateTime.replace("{date}", date).replace("{time}", time);
    }

    public String formatLongDateTime(Instant instant) {
        if (instant.getMillis() <= 0) return "";
        Locale locale = this.locale;
        // Same steps as formatDateTime, but the date part uses the long date pattern.
        DateFormat format = dateFormat(LongDatePattern.pattern(locale));
        String date = formatDate(instant, format);

        String time = formatTime(instant);

        String dateTime = DateTimePattern.pattern(locale);
        return dateTime.replace("{date}", date).replace("{time}", time);
    }

    public String formatWithZone(Instant instant) {
        long millis = instant.getMillis();
        if (millis <= 0) return "";
        String base = formatLongDateTime(instant);

        // Pattern z adds the time zone name of the LocaleSource zone at that instant, after a
        // space.
        DateFormat zoneFormat = dateFormat("z");
        String zone = zoneFormat.format(millis);
        return base + " " + zone;
    }

    /**
     * Formats the instant as day, month and time in the system's default time zone.
     */
    public String formatLocalDateTime(Instant instant) {
        // The pattern is fixed, so only the month abbreviation follows the locale. An instant with
        // non-positive millis gives an empty string through formatDate.
        return formatDate(instant, dateFormat("d MMM HH:mm:ss", TimeZone.getDefault()));
    }

    /**
     * Shows only the nonzero days, hours and minutes, and falls back to seconds only when all
     * three are zero. For example, 1 day, 0 hours, 5 minutes gives "1d 5m"; only 42 seconds gives
     * "42s"; an all-zero interval gives "0s". A day-only interval keeps a trailing space, as in
     * "2d ".
     */
    public String formatDuration(TimeInterval interval) {
        Preconditions.checkNotNull(interval);

        int day = interval.durationDays();
        int hour = interval.hoursOfDay();
        int min = interval.minutesPart();
        int sec = interval.secondsPart();

        StringBuilder sb = new StringBuilder();
        if (day > 0) sb.append(day).append("d ");
        if (hour > 0) sb.append(hour).append("h ");
        if (min > 0) sb.append(min).append("m");

        if (sb.length() > 0) return sb.toString();

        sb.append(sec).append("s");
        return sb.toString();
    }

    // Format as "1d 2h 3m", "01:02:03" or "02:03"
    public String formatDurationCompact(TimeInterval interval) {
        int day = interval.durationDays();
        int hour = interval.hoursOfDay();
        int min = interval.minutesPart();
        int sec = interval.secondsPart();

        return formatHms(day, hour, min, sec);
    }

     /**
      * Returns the caller's fallback when the interval reports itself empty; otherwise returns the
      * compact form.
      */
     public String formatDurationOr(String fallback, TimeInterval interval) {
        if (interval.isEmpty()) return fallback;
        
        return formatDurationCompact(interval);
    }

    /**
     * With days above zero, the parts are unpadded and seconds are dropped. Otherwise, minutes and
     * seconds are padded to two digits, and hours appear only when positive. For example, 0 hours,
     * 5 minutes, 7 seconds gives "05:07", and 123 hours prints all three digits.
     */
    private String formatHms(int days, int hours, int minutes, int seconds) {
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("d ");
            sb.append(hours).append("h ");
            sb.append(minutes).append("m");
            return sb.toString();
        }
        
        String hourPadding = "";
        String minutesPadding = "";
        String secondsPadding = "";

        if (hours < 10) hourPadding = "0";
        if (minutes < 10) minutesPadding = "0";
        if (seconds < 10) secondsPadding = "0";

        String base = minutesPadding + minutes + ":" + secondsPadding + seconds;

        if (hours > 0) {
            return hourPadding + hours + ":" + base;
        } else {
            return base;
        }
    }

    public String formatElapsedWith(long durationMillis, MessageFormatter formatter) {
        // Minutes are total minutes, not wrapped at 60. So 3,725,000 ms gives 62 minutes and 5
        // seconds, each phrased through the DATEANDTIME_MINUTES and DATEANDTIME_SECONDS messages.
        int seconds = seconds(durationMillis);
        int minutes = minutes(durationMillis);

        StringBuilder buffer = new StringBuilder();
        // i) minutes
        if (minutes > 0) {
            buffer.append(formatter.format(LocalizationKey.DATEANDTIME_MINUTES, Integer.valueOf(minutes)));
        }

        // ii) seconds
        if (seconds > 0) {
            if (minutes > 0) buffer.append(" ");
            buffer.append(formatter.format(LocalizationKey.DATEANDTIME_SECONDS, Integer.valueOf(seconds)));
        }

        // empty for durations under one second
        return buffer.toString();
    }

    public String formatElapsedShort(long durationMillis) {
        // Uses short suffixes with the same plural and singular form. 3,725,000 ms gives "1h 2m
        // 5s", and 0 ms gives "0s".
        return formatElapsedParts(durationMillis, "h", "h", "m", "m", " ", "s", "s");
    }

    /**
     * Hours are totals, while minutes and seconds wrap at 60. A part prints only when positive,
     * except seconds, which always print when hours and minutes are both zero. Parts after the
     * first are preceded by the separator. The plural suffix applies only above 1. For example,
     * 3,600,000 ms gives "1h", with no minutes or seconds.
     */
    private String formatElapsedParts(
        long durationMillis,
        String pluralHour, String singularHour,
        String pluralMinute, String singularMinute,
        String separator,
        String pluralSeconds, String singularSeconds) {
        int seconds = seconds(durationMillis);
        int minutes = minutesOfHour(durationMillis);
        int hours = hours(durationMillis);

        StringBuilder buffer = new StringBuilder();

        // i) hours and minutes
        if (hours > 0) {
            buffer.append(hours);
            if (hours > 1) buffer.append(pluralHour);
            else buffer.append(singularHour);
        }

        if (minutes >= 0) {
            if (hours <= 0) {
                if (minutes > 0) {
                    buffer.append(minutes);
                    if (minutes > 1) buffer.append(pluralMinute);
                    else buffer.append(singularMinute);
                }
            } else {
                if (minutes > 0) {
                    buffer.append(separator);
                    buffer.append(minutes);
                    if (minutes > 1) buffer.append(pluralMinute);
                    else buffer.append(singularMinute);
                }
            }
        }

        // ii) seconds
        if (seconds >= 0) {
            if (minutes <= 0 && hours <= 0) {
                buffer.append(seconds);
                if (seconds > 1) buffer.append(pluralSeconds);
                else buffer.append(singularSeconds);
            } else {
                if (seconds > 0) {
                    buffer.append(separator);
                    buffer.append(seconds);
                    if (seconds > 1) buffer.append(pluralSeconds);
                    else buffer.append(singularSeconds);
                }
            }
        }

        return buffer.toString();
    }

    private int seconds(long durationMillis) {
        // The cast applies before %, so total seconds are truncated to int and then wrapped to
        // 0–59; 125,000 ms gives 5.
        return (int) (durationMillis / 1000) % 60;
    }
    private int minutes(long durationMillis) {
        // Total minutes, not wrapped at 60; integer division drops any partial minute.
        return (int) (durationMillis / 1000 / 60);
    }

    private int minutesOfHour(long durationMillis) {
        return minutes(durationMillis) % 60;
    }

    private int hours(long durationMillis) {
        // Total hours, truncated; 7,199,999 ms gives 1.
        return (int) (durationMillis / millisPerHour);
    }

    private String formatDate(Instant instant, DateFormat format) {
        long millis = instant.getMillis();
        if (millis > 0) {
            return format.format(new Date(millis));
        } else {
            return "";
        }
    }

    /**
     * Uses the zone from LocaleSource rather than the JVM default.
     */
    private DateFormat dateFormat(String pattern) {
        TimeZone zone = LocaleSource.defaultTimeZone();
        return dateFormat(pattern, zone);
    }

    private DateFormat dateFormat(String pattern, TimeZone zone) {
        // Built fresh on each call, so no formatter state is shared between calls or threads; the
        // locale field decides month names and symbols.
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(zone);
        return format;
    }
}
