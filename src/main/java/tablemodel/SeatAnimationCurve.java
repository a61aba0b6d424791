package tablemodel;

import app.layout2.InterpolationUtil;

/**
 * A seat's size factor over the table's zoom, through its small-table, normal and large-table
 * values (the same two segments PointFunction uses for its positions).
 */
public class SeatAnimationCurve {
    private final double small;
    private final double common;
    private final double large;

    public SeatAnimationCurve(double small, double common, double large) {
        this.small = small;
        this.common = common;
        this.large = large;
    }

    public double evaluate(double scale) {
        return InterpolationUtil.interpolate(small, common, large, scale);
    }
}
