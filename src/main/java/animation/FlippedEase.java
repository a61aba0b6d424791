/*
 * Mirrors the base curve as 1 − base(1 − t); for the quadratic curve, t = 0.25 gives 0.4375.
 */
package animation;

class FlippedEase extends Easing {

	public FlippedEase(Interpolator2 base) {
		super(base);
	}

	@Override
	public Float applyEase(float t) {
		return 1 - super.applyEase(1 - t);
	}

	@Override
	public Object interpolate(float value) {
		return applyEase(value);
	}
}
