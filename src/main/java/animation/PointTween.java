package animation;

import clock.Clock;
import java.awt.Point;

/**
 * Holds a point that changes from one location to another over a period of time.
 */
public class PointTween extends AbstractTween {
    /**
     * Creates a tween that will interpolate a point between the two given values.
     *
     * @param clock Source for the passage of time
     * @param forwardInterpolator Interpolator to be used for points in between the start and finish point
     * @param startValue The initial point value
     * @param duration The length of time before forward interpolation is finished.
     */
    public PointTween(Clock clock, Interpolator forwardInterpolator, Point startValue, long duration) {
        // The reverse interpolator always yields the forward end point, so in reverse the point
        // holds at the destination instead of moving back.
        super(clock, forwardInterpolator, new EndPointInterpolator(forwardInterpolator), startValue, duration);
    }
}
