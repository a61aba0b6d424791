/*
 * Implements the loading callbacks by running a supplied Runnable when loading completes. On
 * cancel, it closes the window the window manager holds under the session key.
 */
package app.loading;

import app.job.SessionId;
import app.layout2.WindowContent;
import app.ui.WindowManager;

public class LoadingCallbackAdapter implements LoadingCallbacks {
  private final WindowManager registry;
  private final SessionId tableKey;
  private final Runnable onDone;

  public LoadingCallbackAdapter(SessionId tableKey,
      WindowManager registry, Runnable onDone) {

    this.tableKey = tableKey;
    this.registry = registry;
    this.onDone = onDone;
  }

  public void onDone() {
    onDone.run();
  }

  public void onCancel() {
    WindowContent content = registry.getWindow(tableKey);
    // The window manager may hold no window for the key, and then cancel does nothing.
    if (content != null)
      content.close();
  }
}
