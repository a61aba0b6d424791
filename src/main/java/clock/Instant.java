/*
 * An immutable millisecond timestamp with value equality, minute truncation and the start of a
 * TimeInterval.
 */
package clock;

public final class Instant {
    private final long millis;

    public Instant(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }

    public Instant truncateToMinute() {
        // Integer division drops the remainder, so 125000 becomes 120000; a negative value moves
        // toward zero, so -30000 becomes 0.
        long truncatedMillis = (getMillis() / 60000) * 60000;
        return new Instant(truncatedMillis);
    }

    public TimeInterval until(Instant end) {
        return new TimeInterval(this, end);
    }

    @Override
    public String toString() {
        return "[" + millis + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Instant instant = (Instant) o;

        if (millis != instant.millis) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 so both halves of the long affect the hash.
        return (int) (millis ^ (millis >>> 32));
    }
}
