/*
 * Identity easing curve that returns its time unchanged, as a Float.
 */
package animation;

class LinearCurve implements Interpolator2 {

	public Float evaluate(float time) {
		return time;
	}

	@Override
	public Object interpolate(float time) {
		return evaluate(time);
	}
}
