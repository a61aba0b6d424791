package animation;

/**
 * Create a transformed interpolation value by feeding the output of a first interpolator (the inner) to the
 * input of a second (the outer).
 *
 * The inner interpolator must produce a Float. The output from the outer is what this outputs.
 */
public class ChainedInterpolator implements Interpolator {

    private Interpolator outer;
    private Interpolator2 inner;

    public ChainedInterpolator(Interpolator outer, Interpolator2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object interpolate(float t) {
        // The inner runs first and must return a Float, or the cast throws ClassCastException.
        // That value becomes the outer's t.
        return outer.interpolate((Float) inner.interpolate(t));
    }
}
