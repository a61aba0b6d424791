/*
 * Disposal that force-stops both executors with shutdownNow, the primary first, so running tasks
 * are interrupted and queued tasks never start. If the first call throws, the second executor is
 * left running.
 */
package app.wiring;

import app.session2.Disposable;

import java.util.concurrent.ExecutorService;

class MultiExecutorShutdownTask implements Disposable {

  final ExecutorService primaryExecutor;

  final ExecutorService secondaryExecutor;

  final PokerClientBootstrap owner;

  MultiExecutorShutdownTask(final PokerClientBootstrap argOwner,
      final ExecutorService argPrimaryExecutor,
      final ExecutorService argSecondaryExecutor) {
    this.owner = argOwner;
    this.primaryExecutor = argPrimaryExecutor;
    this.secondaryExecutor = argSecondaryExecutor;
  }

  @Override
  public void dispose() {
    this.primaryExecutor.shutdownNow();
    this.secondaryExecutor.shutdownNow();
  }
}
