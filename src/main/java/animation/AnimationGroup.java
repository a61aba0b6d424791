/*
 * Runs a set of tweens together, each paired with a Reporter in an AnimationEntry and kept in
 * insertion order. start clears the end flag, starts every entry and then immediately runs the
 * runnable given to the constructor. update2 pushes each entry's value to its reporter and, on the
 * first call where all entries are finished, runs the runnable set by setOnCancelled. skipToEnd
 * stops every entry and then calls update2 so reporters see the final state.
 */
package animation;

import concurrent.noop.NoOpRunnable;
import java.util.ArrayList;

public class AnimationGroup implements Modifier {

	private ArrayList entries = new ArrayList();
	private Runnable onFinished;
	private Runnable onCancelled;
	private boolean endReported;

	public AnimationGroup(Runnable onFinished) {
		this.onFinished = onFinished;
		onCancelled = NoOpRunnable.INSTANCE;
	}

	public AnimationGroup() {
		this(new NoOpRunnable());
	}

	public void addEntry(Tween tween, Reporter reporter) {
		AnimationEntry entry = new AnimationEntry(this, tween, reporter);
		entries.add(entry);
	}

	public void setOnCancelled(Runnable callback) {
		onCancelled = callback;
	}

	@Override
	public void start() {
		endReported = false;
		for (AnimationEntry e : (ArrayList<AnimationEntry>) entries) {
			e.start();
		}
		onFinished.run();
	}

	@Override
	public void update2() {
		for (AnimationEntry e : (ArrayList<AnimationEntry>) entries) {
			e.report();
		}
		if (isFinished() && !endReported) {
			// Runs once, on the first update where all entries are finished.
			endReported = true;
			onCancelled.run();
		}
	}

	@Override
	public void skipToEnd() {
		for (AnimationEntry e : (ArrayList<AnimationEntry>) entries) {
			e.stop();
		}

		// propagate changes to clients
		update2();
	}

	@Override
	public boolean isFinished() {
		// An empty group counts as finished, so its first update2 already runs the setOnCancelled
		// runnable.
		for (AnimationEntry e : (ArrayList<AnimationEntry>) entries) {
			if (!e.isFinished()) return false;
		}
		return true;
	}

	public void reset() {
		// Reverting to the no-op first means that stopping the entries cannot trigger the
		// previously set runnable on a later update2.
		onCancelled = NoOpRunnable.INSTANCE;
		for (AnimationEntry animationEntry : (ArrayList<AnimationEntry>) entries) {
			animationEntry.stop();
		}
	}

	public void addDelay(long durationMillis, Reporter reporter) {
		addEntry(new DelayAnimation(durationMillis), reporter);
	}
}
