/*
 * Joins two easings into one curve. The first maps times below splitTime onto values
 * 0..splitValue, and the second maps the rest onto splitValue..1, each on its own rescaled 0..1
 * input.
 */
package animation;

class SplitCurve implements Interpolator2 {

	private Easing first, second;
	private float splitTime;
	private float splitValue;

	public SplitCurve(Easing first, Easing second, float splitTime, float splitValue) {
		// When assertions are enabled, these checks keep both divisors in evaluate nonzero.
		assert splitTime > 0 && splitTime < 1 : "Split time must be inside interval [0,1]. t=" + splitTime;
		assert splitValue > 0 && splitValue < 1: "Split value must be inside interval [0,1]. t=" + splitValue;
		this.first = first;
		this.second = second;
		this.splitTime = splitTime;
		this.splitValue = splitValue;
	}

	public SplitCurve(Easing first, Easing second, float splitTime) {
		this(first, second, splitTime, .5f);
	}

	public Float evaluate(float time) {

		// With splitTime and splitValue both 0.5, time 0.75 feeds 0.5 into second and returns 0.5
		// + 0.5 · second(0.5).
		return time < splitTime
				? splitValue * first.applyEase(time / splitTime)
				: splitValue + (1 - splitValue) * second.applyEase((time - splitTime) / (1 - splitTime));
	}

	@Override
	public Object interpolate(float time) {
		return evaluate(time);
	}
}
