package app.layout2;

/**
 * Maps a value linearly from a source interval onto a target interval, clamping values outside the
 * source to the target's ends.
 */
public class IntervalMapper {

    private Interval source;
    private Interval target;

    /**
     * Scales value x from interval source to interval target, with linear interpolation.
     */
    public IntervalMapper(Interval source, Interval target) {
        this.source = source;
        this.target = target;
    }

    public double map(double x) {
        if (x > source.max) {
            return target.max;
        }
        if (x < source.min) {
            return target.min;
        }
        double u = fractionIn(x, source, target);
        // For example, with source 0..10 and target 100..200, an x of 2.5 gives fraction 0.25 and
        // result 125, while an x of 12 returns 200.
        return lerp(target.min, u, target.max - target.min);
    }

    private double fractionIn(double x, Interval a, Interval b) {
        if (x < a.min) {
            return b.min;
        }
        if (x > a.max) {
            return b.max;
        }
        return (x - a.min) / (a.max - a.min);
    }

    private double lerp(double initial, double by, double delta) {
        return initial + by * delta;
    }

}
