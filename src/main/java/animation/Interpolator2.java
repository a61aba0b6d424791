package animation;

/**
 * Interpolator implemented by the easing curves.
 */
public interface Interpolator2 extends Interpolator {
}
