/*
 * Disposal that requests an orderly executor shutdown, letting submitted tasks finish, and then
 * blocks the caller for at most two seconds while waiting for termination.
 */
package app.wiring;

import app.session2.Disposable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class ExecutorShutdownTask implements Disposable {

  final ScheduledExecutorService executor;

  final PokerClientBootstrap owner;

  ExecutorShutdownTask(final PokerClientBootstrap argOwner,
      final ScheduledExecutorService argExecutor) {
    this.owner = argOwner;
    this.executor = argExecutor;
  }

  @Override
  public void dispose() {
    try {
      this.executor.shutdown();
      // Tasks still running after two seconds are not forced to stop; an interrupt ends the wait
      // early, and dispose returns normally.
      this.executor.awaitTermination(2L, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
    }
  }
}
