/*
 * Creates JavaFX browsers through JfxBrowser.create, passing on only the popup size listener; the
 * cookie flag and openers are not used, and isSupported reports false.
 */
package app.browser2;

import app.address.OpenHandler;

public class JavaFxBrowserFactory implements BrowserFactory {

    @Override
    public Browser createBrowser(final boolean cookiesEnabled, final OpenHandler... openers) {
        return createBrowser(cookiesEnabled, noOpListener, openers);
    }

    @Override
    public Browser createBrowser(final boolean cookiesEnabled, final PopupSizeListener listener, final OpenHandler... openers) {
        return JfxBrowser.create(listener);
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
