package animation;

import java.awt.Point;

/**
 * Always yields the end point of the wrapped interpolator.
 */
class EndPointInterpolator implements Interpolator {
    final Interpolator delegate;

    EndPointInterpolator(Interpolator i) {
        delegate = i;
    }

    /**
     * t is ignored; the delegate is always evaluated at 1, its end.
     */
    public Point endPoint(float t) {

        // Forward interpolation uses the end value of what is essentially 0-1.
        return (Point)delegate.interpolate(1f);
    }

    @Override
    public Object interpolate(float t) {
        return endPoint(t);
    }
}
