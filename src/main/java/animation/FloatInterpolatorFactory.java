/*
 * Builds linear float interpolators for KeyFrameSequence; an argument that is not a Float makes
 * the cast throw ClassCastException.
 */
package animation;

public final class FloatInterpolatorFactory implements InterpolatorFactory {

	public Interpolator createInterpolator(Float value1, Float value2) {
		return new LinearFloatInterpolator(value1, value2);
	}

	@Override
	public Interpolator createInterpolator(Object value1, Object value2) {
		return createInterpolator((Float) value1, (Float) value2);
	}

}
