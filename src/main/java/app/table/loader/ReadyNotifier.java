/*
 * Runnable that switches the owner's loading view into an indeterminate state.
 */
package app.table.loader;

class ReadyNotifier implements Runnable {
  final TableResourceLoader owner;

  ReadyNotifier(TableResourceLoader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.view.setIndeterminate();
  }
}
