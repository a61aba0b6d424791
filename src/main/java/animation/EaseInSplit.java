/*
 * Eases in and then out: the curve runs as given before the split and mirrored after it, with the
 * split at 0.5 by default.
 */
package animation;

class EaseInSplit extends Easing {

	public EaseInSplit(Interpolator2 curve, float split) {
		super(new SplitCurve(new Easing(curve), new FlippedEase(curve), split));
	}

	public EaseInSplit(Interpolator2 curve) {
		this(curve, .5f);
	}


	@Override
	public Object interpolate(float value) {
		return super.applyEase(value);
	}
}
