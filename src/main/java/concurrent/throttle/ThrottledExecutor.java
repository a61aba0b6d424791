/*
 * Forwards tasks to a delegate executor while at most maxConcurrent are in flight, and reports any
 * task beyond that to the listeners without running it. CompletionTask shares the running counter
 * and lowers it when a forwarded task ends.
 */
package concurrent.throttle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class ThrottledExecutor implements Executor {
	private final int maxConcurrent;
	private final Executor delegate;
	AtomicInteger running;
	private Collection listeners;

	public ThrottledExecutor(int maxConcurrent, Executor delegate) {
		this.maxConcurrent = maxConcurrent;
		this.delegate = delegate;
		this.running = new AtomicInteger(0);
		this.listeners = new ArrayList();
	}

	public void addListener(ThrottleListener listener) {
		listeners.add(listener);
	}

	@Override
	public void execute(Runnable task) {
		// The count is raised first and lowered again on overflow. With a limit of 2 and 2
		// running, it goes to 3, the check fails, and it returns to 2.
		int concurrent = running.incrementAndGet();
		if (maxConcurrent >= concurrent) {
			delegate.execute(new CompletionTask(this, task));
		} else {
			running.decrementAndGet();
			notifyRejected(maxConcurrent, task);
		}
	}

	private void notifyRejected(int maxConcurrent, Runnable task) {
		for (Object listener : listeners) {
			((ThrottleListener) listener).onRejected(maxConcurrent, task);
		}
	}
}
