package tablemodel;

import app.layout2.InterpolationUtil;

/**
 * A value for each of the three table sizes (small, default, large), interpolated over the window
 * scale as InterpolationUtil does for points.
 */
public class ScaleFunction {
    private final double small;
    private final double normal;
    private final double large;

    public ScaleFunction(double small, double normal, double large) {
        this.small = small;
        this.normal = normal;
        this.large = large;
    }

    public float evaluate(double scale) {
        return (float) InterpolationUtil.interpolate(small, normal, large, scale);
    }
}
