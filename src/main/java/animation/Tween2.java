/*
 * An AbstractTween whose short constructor wraps the interpolator in a FinalValueCurve, so its
 * final frame is that interpolator's value at time 1.
 */
package animation;

import clock.Clock;

/**
 * Tween whose final frame is the interpolator's value at 1.
 */
public class Tween2 extends AbstractTween {

	public Tween2(Clock clock, Interpolator interpolator, float startTime, long duration) {
		this(clock, interpolator, new FinalValueCurve(interpolator), startTime, duration);
	}

	public Tween2(Clock clock, Interpolator interpolator, Interpolator finalFrame, float startTime, long duration) {
		super(clock, interpolator, finalFrame, startTime, duration);
	}
}
