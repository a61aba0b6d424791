/*
 * Eases out and then in: the mirrored curve runs before the split and the plain curve after it,
 * with the split at 0.5 by default.
 */
package animation;

class EaseOutSplit extends Easing {

	public EaseOutSplit(Interpolator2 curve, float split) {
		super(new SplitCurve(new FlippedEase(curve), new Easing(curve), split));
	}

	public EaseOutSplit(Interpolator2 curve) {
		this(curve, .5f);
	}


	@Override
	public Object interpolate(float value) {
		return super.applyEase(value);
	}
}
