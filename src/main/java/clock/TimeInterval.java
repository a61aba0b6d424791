/*
 * An immutable pair of Instants, with its length derived as whole totals or as clock-style parts.
 * Each total is computed from durationMillis with integer division, so remainders are dropped and
 * a reversed interval gives negative values.
 */
package clock;

public final class TimeInterval {
    private final Instant start;
    private final Instant end;

    /**
     * Starts and ends at zero, so it is empty and every duration is zero.
     */
    public TimeInterval() {
        this(0, 0);
    }

    public TimeInterval(long startMillis, long endMillis) {
        this(new Instant(startMillis),
             new Instant(endMillis));
    }

    public TimeInterval(Instant start, Instant end) {
        // These asserts run only with assertions enabled; otherwise a null instant fails later,
        // when a duration is read.
        assert(start != null);
        assert(end != null);
        this.start = start;
        this.end = end;
    }

    public boolean isEmpty() {
        // An interval whose end is equal to or before its start counts as empty.
        return end.getMillis() <= start.getMillis();
    }

    public long durationMillis() {
        return end.getMillis() - start.getMillis();
    }

    public long durationSeconds() {
        return durationMillis() / 1000;
    }

    public long durationMinutes() {
        return durationSeconds() / 60;
    }

    public int durationHours() {
        return (int)(durationSeconds() / 3600);
    }

    public int secondsPart() {
        // For 3725000 ms: 3725 s, and 3725 % 60 leaves 5 seconds; minutesPart gives 62 % 60 = 2
        // and hoursOfDay 1, giving 1:02:05.
        return (int)(durationMillis() / 1000) % 60;
    }

    public int minutesPart() {
        return (int)(durationMillis() / 1000 / 60) % 60;
    }

    public int hoursOfDay() {
        return durationHours() % 24;
    }

    public int durationDays() {
        // Divides whole seconds by 86400, the number of seconds in a day.
        return (int)(durationMillis() / 1000) / (24 * 60 * 60);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeInterval otherInterval = (TimeInterval) o;

        // Two intervals are equal only when both their starts and their ends are equal Instants.
        if (end != null ? !end.equals(otherInterval.end) : otherInterval.end != null) return false;
        if (start != null ? !start.equals(otherInterval.start) : otherInterval.start != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = start != null ? start.hashCode() : 0;
        result = 31 * result + (end != null ? end.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TimeInterval{" +
                "start=" + start +
                ", end=" + end +
                '}' + "\n" +
                "total time: " + durationMillis();
    }
}
