/*
 * Cubic easing curve that returns time cubed, so 0.5 gives 0.125.
 */
package animation;

class CubicCurve implements Interpolator2 {

	public Float evaluate(float time) {
		return time * time * time;
	}

	@Override
	public Object interpolate(float time) {
		return evaluate(time);
	}

}
