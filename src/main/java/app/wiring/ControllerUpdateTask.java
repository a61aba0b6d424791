/*
 * Hides the window content held by the EdtDispatchingListener, which posts this task to the Swing
 * event thread.
 */
package app.wiring;

class ControllerUpdateTask implements Runnable {

  final EdtDispatchingListener parent;

  ControllerUpdateTask(final EdtDispatchingListener argParent) {
    this.parent = argParent;
  }

  @Override
  public void run() {
    this.parent.controller.hide();
  }
}
