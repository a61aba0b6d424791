/*
 * Wraps a task so the owner's running count drops once the task ends, even when it throws.
 */
package concurrent.throttle;

class CompletionTask implements Runnable {
	private final Runnable task;
	final ThrottledExecutor owner;

	CompletionTask(ThrottledExecutor owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			owner.running.decrementAndGet();
		}
	}
}
