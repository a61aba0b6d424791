/*
 * Callback that makes the host JfxBrowser's panel visible; the browser argument is not used.
 */
package app.browser2;

class ShowHostOnReady implements BrowserReadyCallback {
    final JfxBrowser host;

    ShowHostOnReady(JfxBrowser host) {
        this.host = host;
    }

    @Override
    public void onReady(final Browser browser) {
        this.host.panel.setVisible(true);
    }
}
