package animation;

/**
 * Interpolates between two points.
 */
public interface PointInterpolator extends Interpolator {
}
