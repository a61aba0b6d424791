/*
 * Quadratic easing curve that returns time squared, so 0.5 gives 0.25.
 */
package animation;

class QuadraticCurve implements Interpolator2 {
	public Float evaluate(float time) {
		return time * time;
	}

	@Override
	public Object interpolate(float time) {
		return evaluate(time);
	}

}
