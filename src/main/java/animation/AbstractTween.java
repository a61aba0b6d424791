/*
 * Produces a value that changes over a fixed duration, timed by an injected clock. start() records
 * the clock reading, and getValue() turns the elapsed milliseconds into a fraction capped at 1.
 * That fraction goes to the forward or reverse interpolator, whichever setDirection() last chose.
 * Before start() or after stop(), the start value comes back unchanged. isFinished() also reads
 * the clock, so it updates the same elapsed-time state that getValue() uses.
 */
package animation;

import clock.Clock;

/**
 * Common elements of a tween.
 */
public abstract class AbstractTween implements Tween {
    private Clock clock;
    private boolean running;
    private long startTime;
    private long lastElapsed;
    private long duration;
    private boolean forward;
    Object startValue;
    private Interpolator forwardInterpolator;
    private Interpolator reverseInterpolator;

    public AbstractTween(Clock timer, Interpolator forwardInterpolator, 
                         Interpolator reverseInterpolator, Object startValue, long duration) {
        assert duration > 0 : "Duration must be > 0";
        clock = timer;
        this.forwardInterpolator = forwardInterpolator;
        this.reverseInterpolator = reverseInterpolator;
        this.duration = duration;
        this.startValue = startValue;
        running = false;
        forward = true;
    }

    public Object valueAt(long elapse) {
        Object value;
        if (running) {
            float pct = progress(elapse);
            if (isForward()) {
                value = forwardInterpolator.interpolate(pct);
            } else {
                value = reverseInterpolator.interpolate(pct);
            }
        } else {
            value = startValue;
        }
        return value;
    }

    @Override
    public Object getValue() {
        if (running) {
            return valueAt(elapsedTime());
        } else {
            return startValue;
        }
    }

    public boolean isForward() {
        return forward;
    }

    @Override
    public boolean isFinished() {
        return !running || elapsedTime() >= duration;
    }

    private float progress(long time) {
        // Example: 250 ms into a 500 ms tween gives 0.5, and 800 ms is capped at 1.0.
        return Math.min(1.0f, ((float)time) / ((float)duration));
    }

    protected long elapsedTime() {
        long now = clock.millis();
        long elapsed = now - startTime;
        // If the clock reads earlier than on a previous call, elapsed stays at its last value and
        // startTime shifts, so elapsed time never goes backwards.
        if (elapsed < lastElapsed) {
            elapsed = lastElapsed;
            startTime = now - elapsed;
        }
        lastElapsed = elapsed;
        return elapsed;
    }

    @Override
    public void start() {
        startTime = clock.millis();
        lastElapsed = 0;
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void setDirection(boolean isForward) {
        this.forward = isForward;
    }
}
