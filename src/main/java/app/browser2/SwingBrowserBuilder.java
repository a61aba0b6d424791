/*
 * Assembles a read-only, unfocusable JEditorPane with an HTML kit inside a scroll pane and returns
 * it as a SwingHtmlBrowser. Link clicks go through the handler from the interceptor factory, built
 * over a chain of the caller's handlers followed by a CallbackHandler that loads the address into
 * the new browser. isSupported reports false, so a BrowserFactory2 using this as its main builder
 * reports not started.
 */
package app.browser2;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

import interceptor.InterceptorFactory;
import app.address.AddressParser;
import app.address.HandlerChain;
import app.address.OpenHandler;

public class SwingBrowserBuilder implements BrowserFactory {

	private InterceptorFactory handlerFactory;
	private AddressParser resolver;

	public SwingBrowserBuilder(InterceptorFactory handlerFactory, AddressParser resolver) {
		this.handlerFactory = handlerFactory;
		this.resolver = resolver;
	}
	
	/* (non-Javadoc)
	 * @see app.browser2.BrowserFactory#createBrowser(boolean, app.address.OpenHandler...)
	 */
	public Browser createBrowser(final boolean allowScripts, final OpenHandler... callbacks) {
		return createBrowser(allowScripts, noOpListener, callbacks);
	}

	/* (non-Javadoc)
	 * @see app.browser2.BrowserFactory#createBrowser(boolean, app.browser2.PopupSizeListener, app.address.OpenHandler...)
	 */
	public Browser createBrowser(final boolean allowScripts, final PopupSizeListener pListener, final OpenHandler... callbacks) {
		final JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);
		editorPane.setFocusable(false);
		editorPane.setBorder(BorderFactory.createEmptyBorder());
		final JComponent container = wrapInScrollPane(editorPane);
		container.setBorder(BorderFactory.createEmptyBorder());
		editorPane.setEditorKit(new HTMLEditorKit());
		final HandlerChain chain = new HandlerChain();
		for (OpenHandler handler : callbacks) {
			chain.add(handler);
		}
		// The CallbackHandler is appended after the caller's handlers but gets its browser only at
		// the end, once the browser exists.
		final CallbackHandler last = buildHandler(chain);
		final OpenHandler first = handlerFactory.createHandler(chain);
		editorPane.addHyperlinkListener(new LinkActivationListener(first, resolver));
		final SwingHtmlBrowser swingPaneBrowser = newSwingBrowser(editorPane, container);
		last.setBrowser(swingPaneBrowser);
		return swingPaneBrowser;
	}

	CallbackHandler buildHandler(final HandlerChain chain) {
		final CallbackHandler last = new CallbackHandler(); 
		chain.add(last);
		return last;
	}
	
	/**
	 * Protected so subclasses can change the wrapper; the returned component is what getComponent
	 * exposes.
	 */
	protected JComponent wrapInScrollPane(JEditorPane editorPane) {
		return new JScrollPane(editorPane);
	}

	SwingHtmlBrowser newSwingBrowser(final JEditorPane editorPane,
			final JComponent container) {
		return new SwingHtmlBrowser(editorPane, container);
	}

	/* (non-Javadoc)
	 * @see app.browser2.BrowserFactory#isSupported()
	 */
	public boolean isSupported() {
		return false;
	}

}
