package app.rounding;

/**
 * Break rule type 0: breaks counted from the tournament's start.
 */
public class OffsetShift extends BreakRule {

    public OffsetShift(long playLength, long interval) {
        super(playLength, interval);
    }
}
