/*
 * Used when no embedded browser is available. Both create methods ignore their arguments and
 * return a new NullBrowserView, and isSupported reports false.
 */
package app.browser2;

import app.address.OpenHandler;

public class NullBrowserFactory implements BrowserFactory  {
    @Override
    public Browser createBrowser(final boolean cookiesEnabled, final OpenHandler... openers) {
        return new NullBrowserView();
    }

    @Override
    public Browser createBrowser(final boolean cookiesEnabled, final PopupSizeListener listener, final OpenHandler... openers) {
        return new NullBrowserView();
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
