/*
 * Window decorator that, when a table window is disposed, removes its window registration, focus
 * interest, context and action list through the controller's package-visible fields.
 */
package table;

import app.job.SessionId;
import app.layout2.WindowAdapter;

class WindowDisposeTask extends WindowAdapter {

  final TableContext window;

  final TableWindowController controller;

  WindowDisposeTask(TableWindowController controller, TableContext window) {
    this.controller = controller;
    this.window = window;
  }

  @Override
  public void onDispose() {
    // The session is read from the context's current table, which onRedirect may have switched to
    // the new session.
    SessionId sessionId = window.getTable().getSessionId();
    controller.windowManager.unregisterWindow(sessionId);
    controller.focusHandler.removeInterest(sessionId);
    controller.contextManager.removeContext(sessionId);
    controller.actionRegistry.unregister(sessionId);
  }
  
}
