package animation;

/**
 * Interpolator implementation whose interpolation always returns the endpoint regardless of the input.
 */
class FinalValueCurve implements Interpolator {

	/**
	 * Evaluated at 1 on every call. The result must be a Float, or the cast fails.
	 */
	final Interpolator end;

	FinalValueCurve(Interpolator end) {
		this.end = end;
	}

	public Float evaluate(float time) {
		return (Float) end.interpolate(1.0f);
	}

	@Override
	public Object interpolate(float time) {
		return evaluate(time);
	}
}
