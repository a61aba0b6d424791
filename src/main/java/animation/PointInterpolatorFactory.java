/*
 * Builds linear point interpolators from two endpoints; createInterpolator casts both to Point, so
 * other types throw ClassCastException.
 */
package animation;

import java.awt.Point;

public final class PointInterpolatorFactory implements InterpolatorFactory {
    public Interpolator createPointInterpolator(Point from, Point to) {
        return new LinearPointInterpolator(from, to);
    }

    @Override
    public Interpolator createInterpolator(Object from, Object to) {
        return createPointInterpolator((Point)from, (Point)to);
    }
}
