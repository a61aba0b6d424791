/*
 * Collects keyframes given in milliseconds into a KeyFrameSequence as fractions of one fixed
 * duration, then wraps the sequence in a Tween2 on the given clock.
 */
package app.countdown;

import animation.FloatInterpolatorFactory;
import animation.KeyFrameSequence;
import animation.Tween2;
import app.logging.Log;
import clock.Clock;

class KeyFrameBuilder {

	private float duration;
	private final KeyFrameSequence curve;
	private Clock clock;

	public KeyFrameBuilder(Clock clock, float durationInMillis) {
		assert(durationInMillis > 0.0f);
		this.clock = clock;
		duration = durationInMillis;
		curve = new KeyFrameSequence(new FloatInterpolatorFactory());
	}

	public KeyFrameBuilder addKeyFrame(float at, float value) {
		Log.getInstance().debug(this, "AnimationBuilder.addKeyFrame - atTime: " + at + ", m_timeSpan: " + duration + ", value: " + value);
		assert(at <= duration);
		assert(at >= 0.0f);
		// E.g. at 2620 over a duration of 8000 stores time 0.3275; the asserts keep it within 0 to
		// 1 when assertions are enabled.
		float time = at / duration;
		curve.addKeyFrame(time, Float.valueOf(value));
		return this;
	}

	public Tween2 build() {
		return new Tween2(clock, curve, 0.0f, Math.round(duration));
	}
}
