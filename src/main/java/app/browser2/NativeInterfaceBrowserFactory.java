/*
 * Builds browsers backed by the native-swing JWebBrowser. When the NativeInterface is not open, it
 * logs a warning and returns a NullBrowserView whose methods do nothing. Otherwise it makes a
 * browser with its bars hidden and puts the given openers into a HandlerChain. The interceptor
 * factory wraps that chain into a root handler, which reaches the browser through an
 * InterceptingBrowserListener. The cookie flag and popup size listener are not used.
 */
package app.browser2;

import chrriis.dj.nativeswing.NSOption;
import chrriis.dj.nativeswing.swtimpl.NativeInterface;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import interceptor.InterceptorFactory;
import app.address.AddressParser;
import app.address.HandlerChain;
import app.address.OpenHandler;
import app.logging.Log;

public class NativeInterfaceBrowserFactory implements BrowserFactory {

    private InterceptorFactory interceptorFactory;
    private final AddressParser resolver;

    NativeInterfaceBrowserFactory(final InterceptorFactory interceptorFactory, AddressParser resolver) {
        this.interceptorFactory = interceptorFactory;
        this.resolver = resolver;
    }

    @Override
    public Browser createBrowser(final boolean cookiesEnabled, final OpenHandler... openers) {
        return createBrowser(cookiesEnabled, noOpListener, openers);
    }

    @Override
    public Browser createBrowser(final boolean cookiesEnabled, final PopupSizeListener onSize, final OpenHandler... openers) {
        // This check comes before any JWebBrowser is constructed, so no native component is made
        // while the interface is closed.
        if (!NativeInterface.isOpen()) {
            Log.getInstance().warn(this, "Creating native browser without opening the NativeInterface, using NullBrowser");
            return new NullBrowserView();
        }
        JWebBrowser browser;
        final NSOption constrainVisibility = JWebBrowser.constrainVisibility();
        browser = new JWebBrowser(constrainVisibility);
        browser.setBarsVisible(false);

        final HandlerChain chain = new HandlerChain();
        // Openers keep their given order in the chain; an empty array gives an empty chain.
        for (OpenHandler opener : openers) {
            chain.add(opener);
        }
        // This root handler is the one InterceptingBrowserListener asks about every new location.
        final OpenHandler rootHandler = interceptorFactory.createHandler(chain);
        return new JWebBrowserView(browser, new InterceptingBrowserListener(rootHandler, resolver));
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
