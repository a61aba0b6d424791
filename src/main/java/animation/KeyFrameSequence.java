package animation;

import java.util.ArrayList;

/**
 * A sequence of key frames for animation.
 */
public class KeyFrameSequence<T> implements Interpolator {
    /**
     * Frames n and n+1 bound segment n, so segments always holds one entry fewer than keyFrames.
     * Frame times lie in 0..1 and never decrease.
     */
    private InterpolatorFactory defaultInterpolator;
    private ArrayList segments;
    private ArrayList keyFrames;

    /**
     * Set up an empty sequence.
     *
     * @param defaultInterpolator Default interpolator to use between segments.
     *  Individual segments may set their own.
     */
    public KeyFrameSequence(InterpolatorFactory defaultInterpolator) {
        this.defaultInterpolator = defaultInterpolator;
        keyFrames = new ArrayList();
        segments = new ArrayList();
    }

    /**
     * Add the next frame to the sequence.
     *
     * @param keyFrame The new segment
     * @param interpolatorFactory  Interpolator factory to be used for the segment
     * @param valueMapper Maps output of the interpolator to new values for this type of key frame (may be null to pass
     * through)
     */
    public void addKeyFrame(TimedValue keyFrame, InterpolatorFactory interpolatorFactory, Interpolator2 valueMapper) {
        int previousFrameIndex = keyFrames.size();
        // These asserts run only with assertions enabled; otherwise frames are stored in the order
        // and with the times given.
        assert previousFrameIndex == 0 || keyFrame.getTime() >= ((TimedValue) keyFrames.get(previousFrameIndex - 1)).getTime()
                :"Trying to add key frame inside sequence.";
        assert keyFrame.getTime() >= 0 && keyFrame.getTime()<=1
                :"Trying to add time outside permitted range.";
        keyFrames.add(keyFrame);

        if (previousFrameIndex > 0) {
            TimedValue previousFrame = (TimedValue) keyFrames.get(previousFrameIndex - 1);

            // Interpolate between the prev key frame and the current
            float startTime = previousFrame.getTime();
            float endTime = keyFrame.getTime();

            // Get a new values interpolator from the factory for the segment.
            Interpolator valueInterpolator = interpolatorFactory.createInterpolator(previousFrame.getValue(), keyFrame.getValue());

            // The mapper is the inner stage. It turns the segment's 0..1 fraction into a Float
            // that becomes the value interpolator's t, so it reshapes the timing rather than the
            // value.
            Interpolator effectiveInterpolator = valueMapper == null ? valueInterpolator
                    : new ChainedInterpolator(valueInterpolator, valueMapper);

            // Create the segment
            Segment s = new Segment(this, startTime, endTime, effectiveInterpolator);
            segments.add(s);
        }
    }

    /**
     * Add the next frame to the sequence using the default interpolator.
     *
     * @param time Time of the key frame
     * @param value Value at the key frame
     */
    public void addKeyFrame(float time, Object value) {
        addKeyFrame(time, value, defaultInterpolator);
    }

    /**
     * Add the next frame to the sequence.
     *
     * @param time Time of the key frame
     * @param value Value at the key frame
     * @param interpolatorFactory  Interpolator factory to be used for the segment
     */
    public void addKeyFrame(float time, Object value, InterpolatorFactory interpolatorFactory) {
        addKeyFrame(time, value, interpolatorFactory, null);
    }

    /**
     * Add the next frame to the sequence using teh default interpeolator.
     *
     * @param time Time of the key frame
     * @param value Value at the key frame
     * @param valueMapper Maps output of the interpolator to new values for this type of key frame (may be null to pass
     * through)
     */
    public void addKeyFrame(float time, Object value, Interpolator2 valueMapper) {
        addKeyFrame(time, value, defaultInterpolator, valueMapper);
    }

    /**
     * Add the next frame to the sequence.
     *
     * @param time Time of the key frame
     * @param value Value at the key frame
     * @param interpolatorFactory  Interpolator factory to be used for the segment
     * @param valueMapper Maps output of the interpolator to new values for this type of key frame (may be null to pass
     * through)
     */
    public void addKeyFrame(float time, Object value, InterpolatorFactory interpolatorFactory, Interpolator2 valueMapper) {
        addKeyFrame(new TimedValue(time, value), interpolatorFactory, valueMapper);
    }

    /**
     * Times before the first frame or after the last frame clamp to that frame's value. With no
     * frames, get(0) throws IndexOutOfBoundsException.
     */
    @Override
    public Object interpolate(float t) {
        if (t < ((TimedValue)keyFrames.get(0)).getTime())
            return ((TimedValue)keyFrames.get(0)).getValue();
        if (t > ((TimedValue)keyFrames.get(keyFrames.size()-1)).getTime())
            return ((TimedValue) keyFrames.get(keyFrames.size() - 1)).getValue();
        return segmentAt(t).interpolate(t);
    }

    /**
     * Locates the segment for the time.
     *
     * @param t Time (model) to look for its segment.
     * @return The segment for the point in time.
     */
    private Interpolator segmentAt(float t) {
        // Binary search for the segment whose start <= t <= the next segment's start. A t equal to
        // a boundary stays in the earlier segment. For example, with starts 0 and 0.5, t=0.5 picks
        // segment 0 at its end.
        int last = segments.size()-1;
        int first = 0;
        int high = last;

        int index = first;

        boolean done = false;
        while (first<=high && !done) {
            index = (high + first) / 2;

            if (t < ((Segment)segments.get(index)).startTime()) {
                high = index-1;
            } else if (index < last && t > ((Segment)segments.get(index+1)).startTime()) {
                first = index+1;
            } else {
                done = true;
            }
        }

        // If no match was found, returns the last segment looked at
        return (Interpolator) segments.get(index);
    }
}
