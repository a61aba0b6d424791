/*
 * Quartic easing curve that returns time to the fourth power, so 0.5 gives 0.0625.
 */
package animation;

class QuarticCurve implements Interpolator2 {
	public Float evaluate(float time) {
		return time * time * time * time;
	}

	@Override
	public Object interpolate(float time) {
		return evaluate(time);
	}

}
