/*
 * Background task that reads the config.zip resource, registers its contents as an extra resource
 * locator, then releases the configuration loader. Progress, completion and the final loaded event
 * are each wrapped in a small Runnable. Each one is posted with SwingUtilities.invokeLater, so
 * these updates reach the view on the Swing event thread.
 */
package app.table.loader;

import app.logging.Log;

import app.loader.ConfigLoader;

import app.table.LoadingInfo;

import fonts.FontLoadTask;
import fonts.ProgressListener;

import resources.Resource;
import resources.ResourceLoader;
import resources.ZipResourceLocator;

import javax.swing.SwingUtilities;

public class TableResourceLoader implements ProgressListener, Runnable {
  private ResourceLoader resources;
  private final ConfigLoader configLoader;
  /**
   * Package-visible so the notifier runnables can reach the view.
   */
  final LoadingInfo view;

  public TableResourceLoader(
    ResourceLoader resources, ConfigLoader configLoader, LoadingInfo view
  ) {
    this.resources = resources;
    this.configLoader = configLoader;
    this.view = view;
  }

  @Override
  public void run() {
    Resource zip = resources.getResource("config.zip");
    Log.getInstance().debug(this, "Resource 'config.zip' exists = " + (zip != null));
    // Without the archive nothing can be registered, so the task fails with an unchecked
    // exception.
    if (zip == null)
      throw new RuntimeException("Cannot locate resource");

    Resource zipFile;
    try {
      zipFile = new FontLoadTask(zip, this).read();
    } catch (InterruptedException e) {
      return;
    }

    ZipResourceLocator locator = new ZipResourceLocator(zipFile);
    resources.addLocator(locator);
    // The configuration loader is released only once the archive locator is in place.
    configLoader.releaseConfig();

    notifyLoaded();
  }

  private void notifyLoaded() {
    SwingUtilities.invokeLater(new LoadedNotifier(this));
  }

  @Override
  public void onProgress(int progress) {
    notifyProgress(progress);
  }

  @Override
  public void onComplete() {
    // Completion of the read switches the view to indeterminate. The final done state comes later,
    // from notifyLoaded at the end of run.
    notifyReady();
  }

  private void notifyProgress(int progress) {
    SwingUtilities.invokeLater(new ProgressNotifier(this, progress));
  }

  private void notifyReady() {
    SwingUtilities.invokeLater(new ReadyNotifier(this));
  }
}
