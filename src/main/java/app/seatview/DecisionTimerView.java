/*
 * Shows a seat's decision timer as a pie plus an optional time-bank text overlay, both placed
 * relative to this component, whose bounds are the union of the two skin areas. show notifies
 * observers of the start, stops any earlier animation, builds a new one, hands it to the modifier
 * runner and reports running through a property change. Progress from the animation reaches the
 * same observers through TimerProgressListener, and cancellation reports not running through
 * HideTimerTask. Hiding the view stops the timer and drops every observer.
 */
package app.seatview;

import app.countdown.CountdownAnimation;
import app.countdown.CountdownOverlay;
import app.countdown.PieView;

import app.logging.Log;

import app.model.convert.ModelConverter;

import app.table.ActivityDecisionTime;

import app.ui.actions.ComponentFactory;

import animation.AnimationGroup;
import animation.ModifierRunner;

import clock.Clock;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JComponent;

import ui.seat.SeatView;

class DecisionTimerView extends JComponent implements DecisionTimerRegistrar {

	private DecisionTimerObserverList seatListeners;

	private ModifierRunner modifierRunner;

	private AnimationGroup currentTimer;

	private CountdownAnimation animator;

	private PieView circularTimerPanel;

	private CountdownOverlay textTimerPanel;

	public DecisionTimerView(ComponentFactory skinFactory,
							 ModifierRunner modifierRunner,
							 SeatView seatView,
							 Clock clock) {
		// Null layout: children keep exactly the bounds set below.
		setLayout(null);
		setBounds(ModelConverter.shapeToRectangle(seatView.animatedTimer)
			.union(
				new Rectangle(seatView.timeBankLabel.position,
					seatView.timeBankLabel.skin.size)));
		circularTimerPanel = new PieView(
			seatView.animatedTimer.lineColor,
			seatView.animatedTimer.fillColor
		);
		// Skin positions are in the parent's coordinates, so this component's own x and y are
		// subtracted to place the pie inside it.
		circularTimerPanel.setBounds(seatView.animatedTimer.getX() - getX(),
			seatView.animatedTimer.getY() - getY(),
			seatView.animatedTimer.size.width,
			seatView.animatedTimer.size.height);
		add(circularTimerPanel);
		textTimerPanel = new CountdownOverlay(
			seatView.timeBankLabel,
			skinFactory
		);
		// Hidden until show decides whether the time bank applies.
		textTimerPanel.setVisible(false);
		// The text panel gets one extra pixel of width and height beyond its skin size.
		textTimerPanel.setBounds(seatView.timeBankLabel.getX() - getX(),
			seatView.timeBankLabel.getY() - getY(),
			seatView.timeBankLabel.skin.size.width + 1,
			seatView.timeBankLabel.skin.size.height + 1);
		add(textTimerPanel);
		this.modifierRunner = modifierRunner;
		seatListeners = new DecisionTimerObserverList();
		Color color = seatView.timeBankLabel.skin.lineColor;
		animator = new CountdownAnimation(
			circularTimerPanel,
			textTimerPanel,
			clock,
			seatView.animatedTimer.fillColor,
			color
		);
	}

	@Override
	public void addListener(DecisionTimerObserver listener) {
		seatListeners.addListener(listener);
	}

	@Override
	public void setVisible(boolean value) {
		super.setVisible(value);
		// Hiding also clears the observers, so seats must register again before the next show.
		if (!value) {
			clearTimer();
		}
	}

	public void show(ActivityDecisionTime decisionTime, boolean pauseTimeBank) {
		assert decisionTime.getTotalTime() > 0;
		Log.getInstance().debug(this, "***********************************************************");
		Log.getInstance().debug(this, "SHOW DECISION TIMER " + decisionTime);
		Log.getInstance().debug(this, "***********************************************************");
		long remaining = decisionTime.getAvailableTimeBank();
		textTimerPanel.setRemaining(remaining);
		// The overlay appears only when the activity has a time bank and the caller asks for it.
		boolean textTimerVisible = decisionTime.hasTimeBank() && pauseTimeBank;
		textTimerPanel.setVisible(textTimerVisible);
		// Observers get onTimerStart before the new animation exists, so DecisionTimeoutMonitor
		// has set its threshold before any progress arrives.
		seatListeners.onTimerStart(decisionTime);
		// Any animation still running from an earlier show is ended before it is replaced.
		stopTimer(currentTimer);
		currentTimer = startTimer(decisionTime, seatListeners);
		modifierRunner.add(currentTimer);
		setRunning(true);
	}

	private void clearTimer() {
		stopTimer(currentTimer);
		seatListeners.clearListeners();
	}

	void setRunning(boolean running) {
		// The old value is always the opposite of the new one, so every call fires a change event.
		firePropertyChange(
			"DECISION_TIMER_RUNNING_PROPERTY",
			!running,
			running
		);
	}

	private AnimationGroup startTimer(final ActivityDecisionTime decisionTime,
									  final DecisionTimerObserverList seatListeners) {
		// Both the delay and the progress listener use the time left, not the total time, so
		// progress is measured against what remained when show ran.
		long totalSeconds = decisionTime.getTimeLeft();
		AnimationGroup animation = animator.buildAnimation(decisionTime);
		animation.addDelay(
			decisionTime.getTimeLeft(),
			new TimerProgressListener(this, totalSeconds, seatListeners));
		animation.setOnCancelled(new HideTimerTask(this));
		return animation;
	}

	private void stopTimer(AnimationGroup animation) {
		// Null means no timer was ever started; finished animations are left alone.
		if (null != animation && !animation.isFinished()) {
			animation.reset();
			animation.skipToEnd();
		}
	}
}
