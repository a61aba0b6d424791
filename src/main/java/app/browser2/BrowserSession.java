/*
 * Declares what a browser session offers: creating browsers sized to given bounds, chosen by CRM
 * type, by an HTML-only flag, with open handlers or with a popup size listener. It also declares
 * starting, stopping and querying the lifecycle, and reading the config, interceptor factory and
 * address parser.
 */
package app.browser2;

import java.awt.Rectangle;

import app.address.AddressParser;
import app.address.OpenHandler;
import app.login2.CrmType;
import interceptor.InterceptorFactory;

public interface BrowserSession {

    BrowserConfig getConfig();

    Browser createBrowser(Rectangle bounds, CrmType crmType);

    Browser createBrowser(Rectangle bounds, boolean htmlOnlyMode);

    /**
     * Browser with views of size bounds.
     */
    Browser createBrowser(Rectangle bounds);

    Browser createBrowserView(Rectangle bounds);

    Browser createBrowser(Rectangle bounds, OpenHandler... opennHandlers);

    /**
     * Start  the browser lifecycle.
     */
    void start();

    /**
     * Stop the browser lifecycle.
     */
    void stop();

    boolean isStarted();
    InterceptorFactory getLifecycle();
    AddressParser getResolver();

    Browser createBrowser(Rectangle bounds, PopupSizeListener listener);
}
