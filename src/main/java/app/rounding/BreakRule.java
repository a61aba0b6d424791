package app.rounding;

/**
 * When a tournament breaks: after each play length of play comes a break of the interval's
 * length. The subclasses stand for the server's break rule types.
 */
public abstract class BreakRule {

    private final long playLength;

    private final long interval;

    protected BreakRule(long playLength, long interval) {
        this.playLength = playLength;
        this.interval = interval;
    }

    /**
     * The play time from the end of one break to the start of the next.
     */
    public long getPlayLength() {
        return playLength;
    }

    /**
     * The time from a break's end to the next break's start.
     */
    public long getExtraTime() {
        return playLength;
    }

    /**
     * The length of one break.
     */
    public long getInterval() {
        return interval;
    }
}
