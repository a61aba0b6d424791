/*
 * Builds float and point tweens with fixed timing profiles, all driven by one shared SystemClock.
 * Most methods lay out a KeyFrameSequence of normalized times in 0..1 with a float or point
 * interpolator factory, wrap it in a Tween2 or PointTween with a duration in milliseconds, and,
 * except in pause, pass it through startIfAuto before returning it. The autoStart flag is read
 * from the Preferences controller at construction and is updated later through a
 * ForwardingListener registered on that controller; dispose removes that listener. Angle tweens
 * read per-slot tables that the static initializer converts from degrees to radians once, and some
 * add a random offset chosen when the tween is built.
 */
package animation;

import app.prefs3.Preferences;
import app.prefs3.PreferencesListener;
import app.session2.Disposable;
import clock.Clock;
import clock.SystemClock;
import java.awt.Point;

/**
 * Creates tweens for the prescribed animations.
 * Random angle choices are made when the tween is created.
 */
public class AnimationFactory implements Disposable {

	/**
	 * Kept so that dispose can unregister the same instance that the constructor added to the
	 * controller.
	 */
	private PreferencesListener listener;

	// when false, newly created tweens get setDirection(false)
	private boolean autoStart;

	// who decides if animations are enabled and autoStart
	private Preferences controller;
	/**
	 * Every tween built here gets this one clock.
	 */
	private Clock clock;

	// slot angles in degrees and their radian equivalents
	private static final float[] startAnglesDeg = {320f, 5f, 5f, 5f, 50f, 140f, 355f, 355f, 355f, 230f};
	/**
	 * Indexed by slot number; both tables hold 10 entries, so any slotIndex outside 0..9 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final float[] startAngles = new float[startAnglesDeg.length];
	private static final float[] endAnglesDeg = {345f, 30f, 30f, 30f, 75f, 165f, 330f, 330f, 330f, 255f};
	private static final float[] endAngles = new float[endAnglesDeg.length];

	/**
	 * Static initializer for the slot rotation angles.
	 */
	static {
		// convert start / end angles from degrees to radians
		for (int i = 0; i < startAnglesDeg.length; i++) startAngles[i] = (float) (2 * Math.PI * startAnglesDeg[i] / 360);
		for (int i = 0; i < endAnglesDeg.length; i++) endAngles[i] = (float) (2 * Math.PI * endAnglesDeg[i] / 360);
	}

	/**
	 * The listener is registered first, then autoStart is seeded from the current preference;
	 * later changes reach setAutoStart only through the listener.
	 */
	public AnimationFactory(Preferences controller) {
		this.listener = new ForwardingListener(this);
		this.controller = controller;
		controller.addListener(listener);
		setAutoStart(controller.isAnimationsEnabled());
		clock = new SystemClock();
	}

	/**
	 * Listening for changes to Preferences so it sets whether to auto start based on the current value.
	 * @param autoStart Whether animations should autoStart
	 */
	void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	/**
	 * The 800 ms shared by keyframeMove, spinIn, fadeIn, spinOut and growIn; the other methods use
	 * their own literals or a caller-supplied duration.
	 */
	final int duration = 800;

	public Tween keyframeMove(Point start, Point end, int slotNum) {
		float slotStageStart = 0.51f;
		// For slotNum 2, slotStageEnd is 0.101 and impactStageStart is 0.202 + 0.51 = 0.712. The
		// point therefore holds at start until about 81 ms of the 800, reaches end by about 570
		// ms, and then holds there.
		float slotStageEnd = .001f + (float) slotNum * .05f;
		float impactStageStart = slotStageEnd * 2 + slotStageStart;

		KeyFrameSequence keyframes;
		keyframes = new KeyFrameSequence(new PointInterpolatorFactory());
		keyframes.addKeyFrame(0, start);
		keyframes.addKeyFrame(slotStageEnd, start);
		keyframes.addKeyFrame(impactStageStart, end, Easing.QUADRATIC_IN_OUT);
		keyframes.addKeyFrame(1, end);

		PointTween tween = new PointTween(this.clock, keyframes, end, duration);
		startIfAuto(tween);
		return tween;
	}

	public Tween spinIn(int slotNum) {

		float animStart = (float) Math.PI;
		float animEnd = 0;
		// For slotNum 1, the value turns from π to 0 between 0.5 and 0.83 of 800 ms, that is
		// between 400 ms and 664 ms; each higher slot shifts the window 40 ms later.
		float slotStageStart = 0.05f * slotNum + 0.45f;

		float slotStageEnd;

		slotStageEnd = slotStageStart + 0.32999998f;

		Tween2 animation = rangeTweenFull(animStart, animEnd, slotStageStart, slotStageEnd, duration);
		startIfAuto(animation);
		return animation;
	}

	public Tween fadeIn() {

		float animStart = 0.1f;
		float animEnd = 1f;
		float slotStageStart = .2f;
		// The value rises from 0.1 to 1 between 160 ms and 560 ms of the 800.
		float slotStageEnd = .7f;

		Tween2 animation = rangeTweenFull(animStart, animEnd, slotStageStart, slotStageEnd, duration);
		startIfAuto(animation);
		return animation;
	}

	public Tween spinOut(int slotNum) {

		float animStart = -(float) Math.PI;
		float animEnd = 0;
		float slotStageStart = .1f + slotNum * 0.05f;
		// This always works out to 0.66, so only the start of the window depends on slotNum; for
		// slot 2 the value runs from -π to 0 between 0.2 and 0.66.
		float slotStageEnd = slotStageStart + (0.66F - slotStageStart);

		Tween2 animation = rangeTweenFull(animStart, animEnd, slotStageStart, slotStageEnd, duration);
		startIfAuto(animation);
		return animation;
	}

	public Tween growIn() {
		float animStart = 0.0f;
		float animEnd = 1.0f;
		float slotStageStart = 0;
		// The value goes from 0 to 1 within the first 200 ms of 800.
		float slotStageEnd = 0.25f;

		InterpolatorFactory factory = new FloatInterpolatorFactory();
		KeyFrameSequence keyframes = new KeyFrameSequence(factory);
		keyframes.addKeyFrame(slotStageStart, animStart);
		keyframes.addKeyFrame(slotStageEnd, animEnd);

		Tween2 animation = new Tween2(this.clock, keyframes, animEnd, duration);
		startIfAuto(animation);
		return animation;
	}

	/**
	 * Shared two-keyframe builder for spinIn, fadeIn and spinOut; animEnd is also passed as
	 * Tween2's float argument.
	 */
	private Tween2 rangeTweenFull(float animStart, float animEnd, float slotStageStart, float slotStageEnd, long duration) {

		InterpolatorFactory factory = new FloatInterpolatorFactory();
		KeyFrameSequence keyframes = new KeyFrameSequence(factory);
		keyframes.addKeyFrame(slotStageStart, animStart);
		keyframes.addKeyFrame(slotStageEnd, animEnd);

		return new Tween2(this.clock, keyframes, animEnd, duration);
	}

	public Tween arcMove(Point start, Point end, int duration) {
		// A single linear interpolation between the two points over the caller's duration, with no
		// keyframes or easing.
		LinearPointInterpolator interpolator = new LinearPointInterpolator(start, end);
		PointTween tween = new PointTween(this.clock, interpolator, end, duration);
		startIfAuto(tween);
		return tween;
	}

	public Tween floatTween(float startFloat, float endFloat, int duration) {
		LinearFloatInterpolator interpolator = new LinearFloatInterpolator(startFloat, endFloat);
		Tween2 tween = new Tween2(this.clock, interpolator, endFloat, duration);
		startIfAuto(tween);
		return tween;
	}

	public Tween pointPath(Point start, Point end) {

		KeyFrameSequence keyframes = new KeyFrameSequence(new PointInterpolatorFactory());
		keyframes.addKeyFrame(0, start);
		keyframes.addKeyFrame(1, end, Easing.QUADRATIC_IN_OUT);

		PointTween tween = new PointTween(this.clock, keyframes, end, 300L);
		startIfAuto(tween);
		return tween;
	}

	/**
	 * @param endFrame Whether to start from startValue; otherwise the tween stays at endValue
	 * @param startValue The starting value
	 * @param endValue Ending value
	 * @return the tween
	 */
	public Tween choiceTween(boolean endFrame, float startValue, float endValue) {

		// The second keyframe falls at 0.55 × 300 = 165 ms; with endFrame false both keyframes
		// equal endValue, so the value never moves.
		float keyframe = .55f;

		float startFrame = (endFrame) ? startValue : endValue;
		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, startFrame);
		keyframes.addKeyFrame(keyframe, endValue);

		Tween2 tween = new Tween2(this.clock, keyframes, endValue, 300L);
		startIfAuto(tween);
		return tween;
	}

	public Tween rangeTween(float startValue, float endValue) {

		// Despite its name, this local is a keyframe position: the end value is reached at 0.55 ×
		// 300 = 165 ms.
		float duration = .55f;

		float startFrame = startValue;
		float endFrame = endValue;

		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, startFrame);
		keyframes.addKeyFrame(duration, endFrame);

		Tween2 tween = new Tween2(this.clock, keyframes, endFrame, 300L);
		startIfAuto(tween);
		return tween;
	}

	public Tween angleTween(boolean isFlip, int slotIndex) {

		float spread = .4f;
		float animStart = startAngles[slotIndex];
		// randomAngle with false always returns 2π, so animEnd is 2π. A non-flip tween is constant
		// at 2π, and a flip tween eases out from π to 2π by 165 ms.
		float animEnd = randomAngle(false, animStart, spread);
		float slotStageStart = isFlip ? (float) Math.PI : animEnd;

		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, slotStageStart);
		keyframes.addKeyFrame(.55f, animEnd, Easing.QUADRATIC_OUT);

		Tween2 tween = new Tween2(this.clock, keyframes, animEnd, 300L);
		startIfAuto(tween);
		return tween;
	}

	public Tween pointPathSlow(Point start, Point end) {

		KeyFrameSequence keyframes = new KeyFrameSequence(new PointInterpolatorFactory());
		keyframes.addKeyFrame(0, start);
		// The end is reached at 0.075 × 4000 = 300 ms and then held for the remaining 3700 ms.
		keyframes.addKeyFrame(.075f, end, Easing.QUADRATIC_OUT);

		PointTween tween = new PointTween(this.clock, keyframes, end, 4000L);
		startIfAuto(tween);
		return tween;
	}

	public Tween pointPathFast(Point start, Point end) {

		KeyFrameSequence keyframes = new KeyFrameSequence(new PointInterpolatorFactory());
		keyframes.addKeyFrame(0, start);
		// The easing spans the whole 300 ms, unlike pointPathSlow's 300 ms ramp inside a 4000 ms
		// tween.
		keyframes.addKeyFrame(1, end, Easing.QUADRATIC_OUT);

		PointTween tween = new PointTween(this.clock, keyframes, end, 300L);

		startIfAuto(tween);
		return tween;
	}

	/**
	 * @param endFrame Whether to start from startValue; otherwise the tween stays at endValue
	 * @param startValue The starting value
	 * @param endValue Ending value
	 * @return the tween
	 */
	public Tween choiceTweenSlow(boolean endFrame, float startValue, float endValue) {

		// The keyframe sits at 0.04 × 4000 = 160 ms; the rest of the 4 s holds endValue.
		float keyframe = .04f;

		float startFrame = (endFrame) ? startValue : endValue;
		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, startFrame);
		keyframes.addKeyFrame(keyframe, endValue);

		Tween2 tween = new Tween2(this.clock, keyframes, endValue, 4000L);
		startIfAuto(tween);
		return tween;
	}

	/**
	 * @param endFrame Whether to start from startValue; otherwise the tween stays at endValue
	 * @param startValue The starting value
	 * @param endValue Ending value
	 * @return the tween
	 */
	public Tween choiceTweenFast(boolean endFrame, float startValue, float endValue) {

		// The keyframe sits at 0.5 × 300 = 150 ms.
		float keyframe = .5f;

		float startFrame = (endFrame) ? startValue : endValue;
		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, startFrame);
		keyframes.addKeyFrame(keyframe, endValue);

		Tween2 tween = new Tween2(this.clock, keyframes, endValue, 300L);
		startIfAuto(tween);
		return tween;
	}

	public Tween rangeTweenSlow(float startValue, float endValue) {

		// endValue is reached at 160 ms and held for the rest of the 4000 ms.
		float keyframe = .04f;

		float startFrame = startValue;
		float endFrame = endValue;

		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, startFrame);
		keyframes.addKeyFrame(keyframe, endFrame);

		Tween2 tween = new Tween2(this.clock, keyframes, endValue, 4000L);
		startIfAuto(tween);
		return tween;
	}

	public Tween rangeTweenFast(float startValue, float endValue) {

		// endValue is reached at 150 ms of the 300.
		float keyframe = .5f;

		float startFrame = startValue;
		float endFrame = endValue;

		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, startFrame);
		keyframes.addKeyFrame(keyframe, endFrame);

		Tween2 tween = new Tween2(this.clock, keyframes, endValue, 300L);
		startIfAuto(tween);

		return tween;
	}

	public Tween angleTweenSlow(boolean spin, int slotIndex) {

		float slotStageStart = endAngles[slotIndex];
		float animStart = startAngles[slotIndex];
		// With spin true the target is this slot's end angle ±0.2 rad, picked once here; with spin
		// false it is 2π. The tween runs from the slot's start angle, arrives at 300 ms and holds
		// for 3700 ms.
		float animEnd = randomAngle(spin, slotStageStart, .4f);

		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, animStart);
		keyframes.addKeyFrame(.075f, animEnd);

		Tween2 tween = new Tween2(this.clock, keyframes, animEnd, 4000L);
		startIfAuto(tween);
		return tween;
	}

	public Tween angleTweenFast(boolean spin, int slotIndex) {

		// Same endpoints as angleTweenSlow, but spread linearly over the whole 300 ms.
		float slotStageStart = endAngles[slotIndex];
		float animStart = startAngles[slotIndex];
		float animEnd = randomAngle(spin, slotStageStart, .4f);

		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		keyframes.addKeyFrame(0, animStart);
		keyframes.addKeyFrame(1, animEnd);

		Tween2 tween = new Tween2(this.clock, keyframes, animEnd, 300L);
		startIfAuto(tween);
		return tween;
	}

	public Tween keyframeFloat(float frame1, float frame2, float frame3) {
		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		// Over 4000 ms the value holds frame1 until about 313 ms, ramps to frame2 by about 613 ms,
		// holds until about 3613 ms and ramps to frame3 by about 3913 ms; each ramp lasts 0.075,
		// or 300 ms.
		float frame1start = 0f;
		float frame1end = .0783f;
		float frame2start = .1533f;
		float frame2end = .9033f;
		float frame3start = .9783f;
		keyframes.addKeyFrame(frame1start, frame1);
		keyframes.addKeyFrame(frame1end, frame1);
		keyframes.addKeyFrame(frame2start, frame2);
		keyframes.addKeyFrame(frame2end, frame2);
		keyframes.addKeyFrame(frame3start, frame3);

		Tween2 tween = new Tween2(this.clock, keyframes, frame3, 4000L);
		startIfAuto(tween);
		return tween;
	}

	public Tween floatSlide(float startFrame, float endFrame) {
		KeyFrameSequence<Float> keyframes = new KeyFrameSequence<>(new FloatInterpolatorFactory());
		float startFrameStart = 0f;
		float startFrameEnd = 1f;
		keyframes.addKeyFrame(startFrameStart, startFrame);
		keyframes.addKeyFrame(startFrameEnd, endFrame);

		Tween2 tween = new Tween2(this.clock, keyframes, endFrame, 300L);
		startIfAuto(tween);
		return tween;
	}

	/**
	 * Unlike every other builder here, this one skips startIfAuto, so the autoStart preference
	 * never affects it.
	 */
	public Tween pause(long durationMillis) {
		Interpolator curve = ZeroInterpolator.INSTANCE;
		return new Tween2(this.clock, curve, 0, durationMillis);
	}

	// may produce a negative offset from the base angle; without randomness the angle is a full turn
	private float randomAngle(boolean isDoubleTurn, float baseAngle, float growth) {
		// Math.random() lies in [0,1), so the offset lies in [-growth/2, growth/2); with growth
		// 0.4 that is ±0.2 rad.
		return isDoubleTurn ? (float) (baseAngle + growth * (Math.random() - 0.5)) : (float) (2 * Math.PI);
	}

	private void startIfAuto(Tween tween) {
		// When autoStart is true the tween is returned untouched; nothing here calls start.
		if (!autoStart) tween.setDirection(false);
	}

	public Tween pointPathShort(Point start, Point end) {

		// An 80 ms move with a quadratic ease-in.
		int duration = 80;
		KeyFrameSequence keyframes = new KeyFrameSequence(new PointInterpolatorFactory());
		keyframes.addKeyFrame(0, start);
		keyframes.addKeyFrame(1, end, Easing.QUADRATIC_IN);

		PointTween tween = new PointTween(this.clock, keyframes, end, duration);
		startIfAuto(tween);
		return tween;
	}

	public Tween shrinkOut() {

		float keyframeStart = 0.0f;
		float keyframeEnd = 1.0f;
		int duration = 80;

		InterpolatorFactory factory = new FloatInterpolatorFactory();
		KeyFrameSequence keyframes = new KeyFrameSequence(factory);
		keyframes.addKeyFrame(0, keyframeStart);
		// 80 / 1000 puts the keyframe at 0.08, so the value reaches 1 about 6.4 ms into the 80 ms
		// tween and holds there.
		keyframes.addKeyFrame((float) duration / 1000, keyframeEnd);

		Tween2 animation = new Tween2(this.clock, keyframes, keyframeEnd, duration);
		startIfAuto(animation);
		return animation;
	}

	/**
	 * Same quadratic in-out path as pointPath, with the duration supplied by the caller instead of
	 * 300 ms.
	 */
	public Tween pointPathTimed(Point start, Point end, long duration) {

		KeyFrameSequence keyframes = new KeyFrameSequence(new PointInterpolatorFactory());
		keyframes.addKeyFrame(0, start);
		keyframes.addKeyFrame(1, end, Easing.QUADRATIC_IN_OUT);

		PointTween tween = new PointTween(this.clock, keyframes, end, duration);
		startIfAuto(tween);
		return tween;
	}

	public Tween floatTweenFrom(float startFloat, float endFloat, int duration) {
		// Built the same way as floatTween.
		LinearFloatInterpolator interpolator = new LinearFloatInterpolator(startFloat, endFloat);
		Tween2 tween = new Tween2(this.clock, interpolator, endFloat, duration);
		startIfAuto(tween);
		return tween;

	}

	@Override
	public void dispose() {
		// Preference changes stop reaching this factory after this call.
		controller.removeListener(this.listener);
	}
}
