package animation;

/**
 * Gives the value at a point in time.
 */
public interface Interpolator {
    /**
     * t is a fraction of progress; the callers here pass 0 at the start and 1 at the end.
     */
    public Object interpolate(float t);
}
