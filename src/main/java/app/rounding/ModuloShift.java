package app.rounding;

/**
 * Break rule type 2: breaks on a fixed cycle that began at the start time.
 */
public class ModuloShift extends BreakRule {

    private final long startTime;

    public ModuloShift(long playLength, long interval, long startTime) {
        super(playLength, interval);
        this.startTime = startTime;
    }
}
