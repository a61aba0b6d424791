/*
 * Decorates another BrowserSession so that browser creation, start and stop do not throw: any
 * Throwable from the delegate goes to handleError, and a creation call then returns a
 * NullBrowserView. isStarted, getConfig, getLifecycle and getResolver forward without a guard, so
 * their exceptions reach the caller.
 */
package app.browser2;

import java.awt.Rectangle;

import interceptor.InterceptorFactory;
import app.address.AddressParser;
import app.address.OpenHandler;
import app.login2.CrmType;
import app.logging.Log;

public class SafeBrowserFactory implements BrowserSession {

	private final BrowserSession delegate;

	public SafeBrowserFactory(BrowserSession delegate) {
		this.delegate = delegate;
	}
	
	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#getConfig()
	 */
	public BrowserConfig getConfig() {
		return delegate.getConfig();
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle)
	 */
	public Browser createBrowser(Rectangle rectangle) {
		// Catching Throwable rather than Exception also turns Errors such as NoClassDefFoundError
		// into a placeholder browser.
		try {
			return delegate.createBrowser(rectangle);
		} catch(Throwable e) {
			handleError(e);
			return new NullBrowserView();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, app.login2.CrmType)
	 */
	public Browser createBrowser(Rectangle rectangle, CrmType crmType) {
		try {
			return delegate.createBrowser(rectangle, crmType);
		} catch(Throwable e) {
			handleError(e);
			return new NullBrowserView();
		}
	}


	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, boolean)
	 */
	public Browser createBrowser(Rectangle rectangle, boolean secondary) {
		try {
			return delegate.createBrowser(rectangle, secondary);
		} catch(Throwable e) {
			handleError(e);
			return new NullBrowserView();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowserView(java.awt.Rectangle)
	 */

	public Browser createBrowserView(Rectangle rectangle) {
		try {
			return delegate.createBrowserView(rectangle);
		} catch(Throwable e) {
			handleError(e);
			return new NullBrowserView();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, app.address.OpenHandler...)
	 */
	public Browser createBrowser(Rectangle rectangle, OpenHandler... callbacks) {
		// The varargs array is forwarded unchanged as a single argument.
		try {
			return delegate.createBrowser(rectangle, callbacks);
		} catch(Throwable e) {
			handleError(e);
			return new NullBrowserView();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#start()
	 */
	public void start() {
		// A failed start is swallowed here, so later create calls still reach the delegate.
		try {
			delegate.start();
		} catch(Throwable e) {
			handleError(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#stop()
	 */
	public void stop() {
		try {
			delegate.stop();
		} catch(Throwable e) {
			handleError(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#isStarted()
	 */
	public boolean isStarted() {
		return delegate.isStarted();
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#getLifecycle()
	 */
	public InterceptorFactory getLifecycle() {
		return delegate.getLifecycle();
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#getResolver()
	 */
	public AddressParser getResolver() {
		return delegate.getResolver();
	}

	/*
	 * (non-Javadoc)
	 * @see app.browser2.BrowserSession#createBrowser(java.awt.Rectangle, app.browser2.PopupSizeListener)
	 */
	public Browser createBrowser(Rectangle rectangle, PopupSizeListener config) {
		try {
			return delegate.createBrowser(rectangle, config);
		} catch(Throwable e) {
			handleError(e);
			return new NullBrowserView();
		}
	}

	/**
	 * The one sink for every caught failure; nothing is rethrown.
	 */
	private void handleError(Throwable e) {
		Log.getInstance().isDebug(e);
	}
}
