/*
 * Callback that makes the owner's JWebBrowser visible once loading completes; the view passed in
 * is not used.
 */
package app.browser2;

class ShowBrowserOnReady implements BrowserReadyCallback {
    final JWebBrowserView owner;

    ShowBrowserOnReady(final JWebBrowserView owner) {
        this.owner = owner;
    }

    @Override
    public void onReady(final Browser view) {
        this.owner.browser.setVisible(true);
    }
}
