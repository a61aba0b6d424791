/*
 * Follows a source clock shifted by an offset, which starts at zero so readings first match the
 * source.
 */
package clock;

public class OffsetClock implements Clock {
    private Clock source;
    private long offset;

    public OffsetClock(Clock source) {
        this.source = source;
        offset = 0;
    }

    public void setCurrentMillis(long millis) {
        // Reading the source here means the clock reads millis right now; with source 1000 and
        // millis 5000, the offset becomes 4000.
        offset = millis - source.millis();
    }

    @Override
    public Instant instant() {
        return new Instant(millis());
    }

    @Override
    public long millis() {
        return source.millis() + offset;
    }
}
