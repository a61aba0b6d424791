/*
 * Callback that sends the browser back to the applet's own document base when run.
 */
package app.applet.nav;

import app.job.Callback2;

import java.applet.Applet;

public class AppletDocumentRedirector implements Callback2 {
  private Applet applet;

  public AppletDocumentRedirector(Applet applet) {
    this.applet = applet;
  }

  @Override
  public void run() {
    // The "_self" target shows the document in the applet's current frame.
    applet.getAppletContext().showDocument(applet.getDocumentBase(), "_self");
  }
}
