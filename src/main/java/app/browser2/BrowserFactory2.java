/*
 * Creates browsers sized to a given rectangle, choosing between a script-capable builder, a plain
 * builder, a popup-aware secondary builder or a NullBrowserView placeholder, according to
 * BrowserConfig flags, a CrmType or the call's arguments. Each real browser comes from a
 * BrowserFactory, and its component's bounds are set before it is returned. The session also
 * forwards start and stop to its BrowserLifecycle and exposes the interceptor factory and address
 * parser it was built with.
 */
package app.browser2;

import java.awt.Rectangle;

import interceptor.InterceptorFactory;
import app.address.AddressParser;
import app.address.OpenHandler;
import app.login2.CrmType;

public class BrowserFactory2 implements BrowserSession {

	private final BrowserConfig config;
	private final BrowserFactory builder;
	private final BrowserLifecycle lifecycle;
	private BrowserFactory plainBuilder;
	private final InterceptorFactory handlers;
	private final AddressParser resolver;
	private BrowserFactory secondaryBuilder;
	
	/**
	 * Fallback session whose three builders are all NullBrowserFactory instances, with a no-op
	 * lifecycle and the package's default interceptor factory and address resolver.
	 */
	public static final BrowserSession DEFAULT = 
		new BrowserFactory2(BrowserConfig.DEFAULT, new NullBrowserFactory(), new NoOpLifecycle(), 
			new NullBrowserFactory(), new DefaultInterceptorFactory(), new DefaultResourceResolver(), new NullBrowserFactory());
	
	public BrowserFactory2(BrowserConfig config, BrowserFactory builder, BrowserLifecycle lifecycle,
			  BrowserFactory plainBuilder, InterceptorFactory handlers, AddressParser resolver,
			  BrowserFactory secondaryBuilder) {
		this.config = config;
		this.builder = builder;
		this.lifecycle = lifecycle;
		this.plainBuilder = plainBuilder;
		this.handlers = handlers;
		this.resolver = resolver;
		this.secondaryBuilder = secondaryBuilder;
	}
	
	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#getConfig()
	 */
	public BrowserConfig getConfig() {
		return config;
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle)
	 */
	public Browser createBrowser(final Rectangle rectangle) {
		// The start-pane flags drive the choice; the final true is passed on as the scripts flag,
		// so a script-capable build asks the builder for scripts enabled.
		return createBrowserChoice(rectangle, config.isStartPaneCrmEnabled(), config.isStartPaneHtmlEnabled(), true);
	}

	/* (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, app.login2.CrmType)
	 */
	public Browser createBrowser(final Rectangle rectangle, final CrmType crm) {
		// HTML gives a scripted browser, DYNAMIC_IMAGE a plain one (browser needed, scripts not),
		// and any other type, null included, a NullBrowserView.
		boolean isHtmlCrmType = CrmType.HTML.equals(crm);
		return createBrowserChoice(rectangle, isHtmlCrmType || CrmType.DYNAMIC_IMAGE.equals(crm), isHtmlCrmType, true);
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, boolean)
	 */
	public Browser createBrowser(final Rectangle rectangle, final boolean secondary) {
		// True builds from the main builder with scripts off; false returns a placeholder without
		// touching any builder.
		if (secondary) {
			return createBrowserWith(rectangle, false);
		} else {
			return new NullBrowserView();
		}
	}

	private Browser createPlainBrowser(final Rectangle rectangle) {
		Browser browser = plainBuilder.createBrowser(false);
		browser.getComponent().setBounds(rectangle);
		return browser;
	}

	
	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowserView(java.awt.Rectangle)
	 */
	public Browser createBrowserView(final Rectangle rectangle) {
		// Same choice as the start pane but driven by the additional-content flags, and a scripted
		// build here asks for scripts off.
		return createBrowserChoice(rectangle, config.isAdditionalContentCrmEnabled(), config.isAdditionalContentHtmlEnabled(), false);
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, app.address.OpenHandler...)
	 */
	public Browser createBrowser(final Rectangle rectangle, final OpenHandler... callbacks) {
		// Callbacks reach the builder only when handshake is enabled; otherwise they are dropped
		// and a placeholder is returned.
		if (config.isHandshakeEnabled()) {
			return createBrowserWith(rectangle, false, callbacks);
		} else {
			return new NullBrowserView();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#isStarted()
	 */
	public boolean isStarted() {
		// Reports the main builder's support flag, not whether start has been called.
		return builder.isSupported();
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#getLifecycle()
	 */
	public InterceptorFactory getLifecycle() {
		return handlers;
	}
	
	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#getResolver()
	 */
	public AddressParser getResolver() {
		return resolver;
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, app.browser2.PopupSizeListener)
	 */
	public Browser createBrowser(final Rectangle rectangle, final PopupSizeListener config) {
		Browser browser = secondaryBuilder.createBrowser(false, config);
		browser.getComponent().setBounds(rectangle);
		return browser;
	}
	
	private Browser createBrowserWith(final Rectangle rectangle, final boolean scripts,
			final OpenHandler... callbacks) {
		Browser browser = builder.createBrowser(scripts, callbacks);
		browser.getComponent().setBounds(rectangle);
		return browser;
	}

	/* (non-Javadoc)
	 * @see app.browser2.BrowserSession#start()
	 */
	public void start() {
		lifecycle.start();
	}

	/* (non-Javadoc)
	 * @see app.browser2.BrowserSession#stop()
	 */
	public void stop() {
		lifecycle.stop();
	}
	
	/**
	 * Starts from a NullBrowserView and replaces it only when browserNeeded is true; the last
	 * parameter becomes the builder's scripts flag. Example: (r, true, false, x) yields a
	 * plain-builder browser, and (r, false, true, x) a placeholder.
	 */
	private Browser createBrowserChoice(final Rectangle rectangle, boolean browserNeeded, boolean scriptsNeeded, boolean secondary) {
		Browser browser = new NullBrowserView();
		if (browserNeeded) {
			if (scriptsNeeded) {
				browser = createBrowserWith(rectangle, secondary);
			} else {
				browser = createPlainBrowser(rectangle);
			}
		}
		return browser;
	}
}
