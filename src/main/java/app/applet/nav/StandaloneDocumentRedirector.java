package app.applet.nav;

import app.job.Callback2;
import navigation.NavigationHandler;

/**
 * The desktop counterpart of AppletDocumentRedirector: instead of reloading a page it starts the
 * patcher at the given path, which starts the client anew.
 */
public class StandaloneDocumentRedirector implements Callback2 {
  private final String patcherPath;

  public StandaloneDocumentRedirector(String patcherPath) {
    this.patcherPath = patcherPath;
  }

  @Override
  public void run() {
    new NavigationHandler(patcherPath).open();
  }
}
