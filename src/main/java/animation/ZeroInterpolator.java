package animation;

/**
 * Always yields zero; used by the pause tween.
 */
final class ZeroInterpolator implements Interpolator {

	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final Interpolator INSTANCE = new ZeroInterpolator();

	private ZeroInterpolator() {
	}

	public Float evaluate(float t) {
		return 0f;
	}

	@Override
	public Object interpolate(float t) {
		return evaluate(t);
	}

}
