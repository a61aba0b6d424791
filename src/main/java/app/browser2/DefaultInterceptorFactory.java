package app.browser2;

import interceptor.InterceptorFactory;
import app.address.OpenHandler;
import app.browser.AlwaysOpener;

/**
 * Ignores the chain: every call returns a new AlwaysOpener, and addHandler does nothing.
 */
class DefaultInterceptorFactory implements InterceptorFactory {

	public OpenHandler createHandler(final OpenHandler... chain) {
		return new AlwaysOpener();
	}

	public void addHandler(OpenHandler handler) {}

}
