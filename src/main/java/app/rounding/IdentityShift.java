package app.rounding;

/**
 * Break rule type 1: breaks counted from the end of the previous one.
 */
public class IdentityShift extends BreakRule {

    public IdentityShift(long playLength, long interval) {
        super(playLength, interval);
    }
}
