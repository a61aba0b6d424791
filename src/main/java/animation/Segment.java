/*
 * Turns a sequence time inside one key-frame span into a local 0–1 fraction for that span's
 * interpolator; KeyFrameSequence finds the span by startTime().
 */
package animation;

/**
 * A segment of time in the sequence
 */
class Segment implements Interpolator {
    private float startTime;
    private float endTime;
    private float duration;
    private Interpolator interpolator;

    final KeyFrameSequence owner;

    public Segment(KeyFrameSequence owner, float startTime, float endTime, Interpolator interpolator) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime-startTime;
        this.interpolator = interpolator;
    }

    public float startTime() {
        return startTime;
    }

    @Override
    public Object interpolate(float t) {
        assert t>=startTime:"Time before start time";
        assert t<=endTime:"Time after end time";
        // Example: a span from 0.2 to 0.6 at t = 0.5 gives (0.5 − 0.2) / 0.4 = 0.75.
        float pct = (t - startTime) / duration;
        return interpolator.interpolate(pct);
    }
}
