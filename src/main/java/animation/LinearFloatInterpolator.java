/*
 * Maps t linearly from a to b as a + t·(b−a), so t=0 gives a, t=1 gives b and t=0.5 gives the
 * midpoint.
 */
package animation;

public class LinearFloatInterpolator implements Interpolator2 {

    private float start;
    private float delta;

    public LinearFloatInterpolator(float a, float b) {
        start = a;
        delta = b - start;
    }

    public Float valueAt(float t) {
        return start + (t * delta);
    }

    @Override
    public Object interpolate(float t) {
        return valueAt(t);
    }
}
