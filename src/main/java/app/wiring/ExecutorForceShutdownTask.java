/*
 * Disposal that stops the executor at once with shutdownNow, so running tasks are interrupted and
 * queued ones never start. This contrasts with the bounded wait in ExecutorShutdownTask.
 */
package app.wiring;

import app.session2.Disposable;

import java.util.concurrent.ScheduledExecutorService;

class ExecutorForceShutdownTask implements Disposable {

  final ScheduledExecutorService executor;

  final PokerClientBootstrap owner;

  ExecutorForceShutdownTask(final PokerClientBootstrap argOwner,
      final ScheduledExecutorService argExecutor) {
    this.owner = argOwner;
    this.executor = argExecutor;
  }

  @Override
  public void dispose() {
    this.executor.shutdownNow();
  }
}
