/*
 * One-shot listener added by JWebBrowserView.loadWithCallback. On the first location change it
 * removes itself from the owner's browser, calls the callback with the owner view, then marks the
 * owner loaded.
 */
package app.browser2;

import chrriis.dj.nativeswing.swtimpl.components.WebBrowserAdapter;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;

class NavigationCompletionListener extends WebBrowserAdapter {

    final BrowserReadyCallback callback;
    final JWebBrowserView owner;

    NavigationCompletionListener(final JWebBrowserView owner, final BrowserReadyCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void locationChanged(final WebBrowserNavigationEvent locationEvent) {
        this.owner.browser.removeWebBrowserListener(this);
        callback.onReady(this.owner);
        this.owner.htmlLoaded = true;
    }
}
