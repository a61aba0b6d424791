/*
 * Runnable that hands a progress value captured at construction to the owner's loading view as a
 * percentage.
 */
package app.table.loader;

class ProgressNotifier implements Runnable {
  final int progress;
  final TableResourceLoader owner;

  ProgressNotifier(TableResourceLoader owner, int progress) {
    this.owner = owner;
    this.progress = progress;
  }

  @Override
  public void run() {
    owner.view.setPercent(progress);
  }
}
