/*
 * Moves a Point linearly from a to b and rounds each coordinate to an int; for example, (0,0) to
 * (10,5) at t=0.5 gives (5,3).
 */
package animation;

import java.awt.Point;

public class LinearPointInterpolator implements PointInterpolator {

    private Point start;
    private Point delta;

    public LinearPointInterpolator(Point a, Point b) {
        start = a;
        delta = new Point(b.x - start.x, b.y - start.y);
    }

    public Point pointAt(float t) {
        return new Point(Math.round(start.x + (t * delta.x)), Math.round(start.y + (t * delta.y)));
    }

    @Override
    public Object interpolate(float t) { return pointAt(t); }
}
