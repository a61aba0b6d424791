/*
 * Contract for rendering instants as date and time text, and durations or elapsed times in several
 * styles. Durations come as TimeInterval values, elapsed times as raw milliseconds, and one
 * variant phrases its text through a MessageFormatter.
 */
package app.messages;

import clock.Instant;
import clock.TimeInterval;

public interface TimeFormatter {

    public String formatDateTime(Instant instant);

    public String formatLongDateTime(Instant instant);

    public String formatWithZone(Instant instant);

    public String formatDuration(TimeInterval interval);

    public String formatDurationCompact(TimeInterval interval);

    public String formatDurationOr(String fallback, TimeInterval interval);

    public String formatElapsedWith(long durationMillis, MessageFormatter messageFormatter);

    public String formatElapsedShort(long durationMillis);

}
