/*
 * Lifecycle listener that submits the table resource loader to its executor at start and shuts the
 * executor down at disposal.
 */
package app.table.loader;

import app.logging.Log;

import app.session2.LifecycleListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TableResourceService implements LifecycleListener {
  private final Log log;
  private TableResourceLoader task;
  /**
   * A new single-thread executor by default; the second constructor lets a caller supply one.
   */
  private final ExecutorService executor;

  public TableResourceService(TableResourceLoader task) {
    this(Executors.newSingleThreadExecutor(), task);
  }

  public TableResourceService(ExecutorService executor, TableResourceLoader task) {
    this.log = Log.getInstance();
    this.task = task;
    this.executor = executor;
  }

  @Override
  public void onStart() {
    log.debug(this, "Starting to load the table resources.");
    executor.execute(task);
  }

  @Override
  public void onPrepareDisposal() {
  }

  @Override
  public void onDispose() {
    log.debug(this, "Stopping the loading of table resources.");
    // shutdownNow interrupts a running load, which the loader treats as a quiet stop with no done
    // notification.
    executor.shutdownNow();
  }
}
