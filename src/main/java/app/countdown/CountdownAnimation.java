/*
 * Builds the time-bank countdown as three tweens, each lasting the remaining time, that drive the
 * three pie amounts held in a shared PieState. buildAnimation derives consumed, bank-used and
 * bank-full amounts from the decision time, seeds the pie, then adds one tween per slice to an
 * AnimationGroup with an updater that writes into PieState. The second slice's updater also feeds
 * the VisibilityController that hides the overlay.
 */
package app.countdown;

import java.awt.Color;

import animation.AnimationGroup;
import animation.Tween2;
import app.table.ActivityDecisionTime;
import clock.Clock;

public class CountdownAnimation {

	private PieState pieState;
	private Clock clock;
	private VisibilityController visibility;

	public CountdownAnimation(PieView pieView, CountdownOverlay countdownOverlay, Clock clock,
												    Color counterColor, Color background) {
		this.clock = clock;
		pieState = new PieState(pieView, counterColor, background);
		visibility = new VisibilityController(countdownOverlay);
	}

	public AnimationGroup buildAnimation(ActivityDecisionTime decisionTime) {

		long totalTime = decisionTime.getTotalTime();
		// Clamped to at least 1 so every KeyFrameBuilder duration stays positive.
		long timeLeft = Math.max(1, decisionTime.getTimeLeft());
		long rebank = decisionTime.getAvailableTimeBank();
		assert(totalTime >= timeLeft);
		assert(timeLeft >= rebank);

		// Example: total 10000, left 8000, rebank 3000 give consumed 2000, bankUsed 5000, bankFull
		// 7000.
		float consumed = totalTime - timeLeft;
		float bankUsed = timeLeft - rebank;
		float bankFull = totalTime - rebank;

		pieState.setValues(Math.round(bankUsed), 0.0f, 0.0f);

		AnimationGroup animation = new AnimationGroup();

		KeyFrameBuilder sliceThreeBuilder = new KeyFrameBuilder(clock, timeLeft);
		// Slice three grows from the consumed amount to the full total across the remaining time.
		sliceThreeBuilder.addKeyFrame(0.0f, consumed).addKeyFrame(timeLeft, totalTime);
		animation.addEntry(sliceThreeBuilder.build(), new SliceThreeUpdater(pieState));

		KeyFrameBuilder sliceOneBuilder = new KeyFrameBuilder(clock, timeLeft);
		// Slice one falls from bankUsed to 0 by time bankUsed.
		sliceOneBuilder.addKeyFrame(0.0f, bankUsed).addKeyFrame(bankUsed, 0.0f);
		animation.addEntry(sliceOneBuilder.build(), new SliceOneUpdater(pieState));

		animation.addEntry(buildSliceCurve(timeLeft, bankFull, bankUsed, rebank), new SliceTwoUpdater(pieState, visibility));

		return animation;
	}

	private Tween2 buildSliceCurve(float timeLeft, float bankFull, float bankUsed, float rebank) {

		KeyFrameBuilder sliceCurve = new KeyFrameBuilder(clock, timeLeft);

		if (isBelowHalf(bankFull, bankUsed)) {
			sliceCurve.addKeyFrame(0.0f, rebank).
			              addKeyFrame(bankUsed, rebank).
			              addKeyFrame(timeLeft, 0.0f);
		} else {
			// stay empty until the held point, then ramp up to the rebank value
			float attackTime = Math.min((float)200.0, rebank);
			// Here bankUsed is at least half of bankFull, so held = bankUsed - 0.34 * bankFull is
			// never negative; in the example, held is 4620 - 2000 = 2620, giving keyframes at 0,
			// 2620, 2820, 5000 and 8000.
			float held = (bankFull * (float)0.66) - (bankFull - bankUsed);
			sliceCurve.addKeyFrame(0.0f, 0.0f).
			           addKeyFrame(held, 0.0f).
			           addKeyFrame(held + attackTime, rebank).
			           addKeyFrame(bankUsed, rebank).
			           addKeyFrame(timeLeft, 0.0f);
		}
		return sliceCurve.build();
	}

	private boolean isBelowHalf(float bankFull, float bankUsed) {
		return ((float)0.5 * bankFull) > bankUsed;
	}
}
