/*
 * Pairs one tween with the Reporter that receives its values, so that AnimationGroup can start,
 * stop and poll each member and push its current value to its reporter.
 */
package animation;

class AnimationEntry {
	private Tween animation;
	private Reporter callback;
	final AnimationGroup group;

	public AnimationEntry(AnimationGroup group, Tween animation, Reporter reporter) {
		this.group = group;
		this.animation = animation;
		this.callback = reporter;
	}

	public void start() {
		animation.start();
	}

	public void report() {
		Object value = animation.getValue();
		callback.report(value);
	}

	public void stop() {
		animation.stop();
	}

	public boolean isFinished() {
		return animation.isFinished();
	}
}
