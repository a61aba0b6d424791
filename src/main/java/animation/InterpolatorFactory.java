/*
 * Creates an interpolator between two values of any type.
 */
package animation;

public interface InterpolatorFactory {
	Interpolator createInterpolator(Object v1, Object v2);
}
