/*
 * A ScheduledFuture that is already done, with no delay and a null result, and whose cancel does
 * nothing and returns false. It lets doDispose cancel a reconnect before any was scheduled.
 */
package app.gc.connection;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class NoOpScheduledFuture implements ScheduledFuture<Void> {

	final GameContainerConnection owner;

	NoOpScheduledFuture(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public long getDelay(TimeUnit unit) {
		return 0;
	}

	@Override
	public int compareTo(Delayed o) {
		// Compares equal to every Delayed.
		return 0;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public Void get() {
		return null;
	}

	@Override
	public Void get(long timeout, TimeUnit unit) {
		return null;
	}
}
