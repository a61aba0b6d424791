/*
 * Wraps a base curve and returns its value as a Float; subclasses reshape the curve by overriding
 * applyEase, and the constants below combine the power curves with those wrappers.
 */
package animation;

public class Easing implements Interpolator2 {

	public static final Easing LINEAR = new Easing(new LinearCurve());
	public static final Easing QUADRATIC_IN = new Easing(new QuadraticCurve());
	/**
	 * OUT mirrors the curve: at t = 0.25, QUADRATIC_OUT gives 1 − 0.75² = 0.4375, while
	 * QUADRATIC_IN gives 0.0625.
	 */
	public static final Easing QUADRATIC_OUT = new FlippedEase(new QuadraticCurve());
	/**
	 * IN_OUT splits at 0.5: at t = 0.25, QUADRATIC_IN_OUT gives 0.5 · 0.5² = 0.125.
	 */
	public static final Easing QUADRATIC_IN_OUT = new EaseInSplit(new QuadraticCurve());
	public static final Easing QUADRATIC_OUT_IN = new EaseOutSplit(new QuadraticCurve());
	public static final Easing CUBIC_IN = new Easing(new CubicCurve());
	public static final Easing CUBIC_OUT = new FlippedEase(new CubicCurve());
	public static final Easing CUBIC_IN_OUT = new EaseInSplit(new CubicCurve());
	public static final Easing QUARTIC_IN = new Easing(new QuarticCurve());
	public static final Easing QUARTIC_OUT = new FlippedEase(new QuarticCurve());
	public static final Easing QUARTIC_IN_OUT = new EaseInSplit(new QuarticCurve());

	private Interpolator2 base;

	Easing(Interpolator2 base) {
		this.base = base;
	}

	public Float applyEase(float t) {
		return (Float) base.interpolate(t);
	}

	@Override
	public Object interpolate(float value) {
		return applyEase(value);
	}
}
