/*
 * Lifecycle listener that acts only on final disposal, closing everything in the
 * DisposableRegistry; the start and prepare-disposal callbacks do nothing.
 */
package app.wiring;

import app.session2.DisposableRegistry;
import app.session2.LifecycleListener;

class CloseOnlyLifecycle implements LifecycleListener {

  private final DisposableRegistry closer;

  public CloseOnlyLifecycle(final DisposableRegistry closer) {
    this.closer = closer;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onPrepareDisposal() {
  }

  @Override
  public void onDispose() {
    this.closer.closeAll();
  }
}
