package animation;

import clock.Clock;
import clock.SystemClock;

/**
 * A tween used as a delay; its value is the elapsed time in milliseconds.
 */
class DelayAnimation implements Tween {
	/**
	 * Milliseconds, compared against elapsed clock millis.
	 */
	private float duration;
	/**
	 * Each delay gets its own SystemClock rather than sharing one.
	 */
	private Clock clock;
	private long startTime;
	private boolean running;

	public DelayAnimation(float duration) {
		this.duration = duration;
		clock = new SystemClock();
	}

	@Override
	public void start() {
		running = true;
		// record time at start
		startTime = clock.millis();
	}

	@Override
	public void stop() {
		running = false;
	}

	@Override
	public void setDirection(boolean reverse) {
		// nothing to do
	}

	@Override
	public boolean isFinished() {
		// if not running or elapsed time > duration return true;
		return !running || elapsedTime() > duration;
	}

	public Float getElapsed() {
		return (float) elapsedTime();
	}

	@Override
	public Object getValue() {
		return getElapsed();
	}

	private long elapsedTime() {
		return clock.millis() - startTime;
	}

}
