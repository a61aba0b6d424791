/*
 * Adapts a native-swing JWebBrowser to the Browser interface. The intercepting listener is
 * registered once at construction. Each loadWithCallback adds a one-shot
 * NavigationCompletionListener that fires the callback and sets htmlLoaded on the next location
 * change. load uses ShowBrowserOnReady to make the browser visible when that happens.
 */
package app.browser2;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import javax.swing.JComponent;

import app.logging.Log;

public class JWebBrowserView implements Browser {

    /**
     * Package-visible because NavigationCompletionListener and ShowBrowserOnReady reach into it.
     */
    JWebBrowser browser;
    private InterceptingBrowserListener listener;
    /**
     * Set by setHtml and by NavigationCompletionListener; nothing in this class sets it back to
     * false.
     */
    boolean htmlLoaded;

    public JWebBrowserView(final JWebBrowser browser, final InterceptingBrowserListener listener) {
        this.browser = browser;
        this.listener = listener;
        this.browser.addWebBrowserListener(this.listener);
    }

    @Override
    public JComponent getComponent() {
        return browser;
    }

    @Override
    public void show() {
        getComponent().setVisible(true);
    }

    @Override
    public String getTitle() {
        return browser.getPageTitle();
    }

    @Override
    public void reload() {
        browser.reloadPage();
    }

    @Override
    public void load(String url) {
        loadWithCallback(url, new ShowBrowserOnReady(this));
    }

    @Override
    public void setHtml(String html) {
        browser.setHTMLContent(html);
        htmlLoaded = true;
    }

    @Override
    public void loadWithCallback(String url, BrowserReadyCallback callback) {
        Log.getInstance().info(this, "Navigating to: " + url);
        // A null url is logged and ignored: no listener is added and the callback never runs.
        if (url == null) {
            Log.getInstance().isError("Trying to navigate to null url.");
            return;
        }
        // Registered before navigate so it is in place when the location changes; the listener
        // removes itself on its first locationChanged.
        browser.addWebBrowserListener(new NavigationCompletionListener(this, callback));
        browser.navigate(url);
    }

    @Override
    public boolean isLoaded() {
        return htmlLoaded;
    }

    @Override
    public void stop() {
        // The result of disposing the native peer is only logged.
        boolean basicallyMaybeStopped = browser.disposeNativePeer(false);
        Log.getInstance().info(this, "Browser was disposed: " + basicallyMaybeStopped);
    }

    /**
     * No script is run; the result is always null.
     */
    @Override
    public Object executeScript(final String script) {
        return null;
    }
}
