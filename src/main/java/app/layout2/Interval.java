/*
 * Numeric range whose constructor rejects a min above the max but allows equal ends. The fields
 * remain public and mutable.
 */
package app.layout2;

public class Interval {

    public double min;
    public double max;

    /**
     * Interval with a lower and upper value.
     */
    public Interval(double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Not a well formed Interval: min should be less or equal to max.");
        }
        this.min = min;
        this.max = max;
    }
}
