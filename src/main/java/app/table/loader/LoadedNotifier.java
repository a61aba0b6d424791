/*
 * Runnable, posted to the Swing event thread, that marks the owner's loading view as done.
 */
package app.table.loader;

class LoadedNotifier implements Runnable {
  final TableResourceLoader owner;

  LoadedNotifier(TableResourceLoader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.view.setDone();
  }
}
