/*
 * Specializes SwingBrowserBuilder by overriding its hooks: the Swing browser it builds is a
 * TruncatingHtmlPane, the editor pane is handed back without a scroll pane, and the navigation
 * handler refuses every address.
 */
package app.browser2;

import javax.swing.JComponent;
import javax.swing.JEditorPane;

import interceptor.InterceptorFactory;
import app.address.AddressParser;
import app.address.HandlerChain;
import app.address.OpenHandler;

/**
 * Draw HTML using a JEditorPane. It does not support scripts, etc.
 */
public class HtmlPaneFactory extends SwingBrowserBuilder {

    /**
     * @param interceptorFactory Can be used to catch onClick events.
     */
    public HtmlPaneFactory(final InterceptorFactory interceptorFactory,final AddressParser resolver) {
        super(interceptorFactory, resolver);
    }

    /**
     * Cookies are off and an empty opener array is passed, so no open handlers are supplied.
     */
    public Browser createDefaultBrowser() {
        return createBrowser(false, new OpenHandler[0]);
    }

    @Override
    public Browser createBrowser(boolean cookiesEnabled, final PopupSizeListener listener, final OpenHandler... openers) {
        // The cast holds as long as the browser the superclass builds is the one made by
        // newSwingBrowser below; any other type throws ClassCastException here.
        return (TruncatingHtmlPane) super.createBrowser(cookiesEnabled, listener, openers);
    }

    @Override
    SwingHtmlBrowser newSwingBrowser(final JEditorPane editorPane, final JComponent component) {
        return new TruncatingHtmlPane(editorPane, component);
    }

    @Override
    protected JComponent wrapInScrollPane(final JEditorPane pane) {
        // returned without a scroll pane
        return pane;
    }

    @Override
    CallbackHandler buildHandler(HandlerChain chain) {
        // The chain argument is not used; the returned handler's accepts gives false for every
        // address.
        return new RejectAllNavigationInterceptor();
    }
}
