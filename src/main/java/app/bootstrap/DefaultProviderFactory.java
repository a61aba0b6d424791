/*
 * Returns, on each call, a new list holding a single SelfLimitDecorator bound to the login manager
 * given at construction; the window placer argument is not used.
 */
package app.bootstrap;

import app.layout2.SelfLimitDecorator;
import app.login.LoginManager;
import window.layout.WindowPlacer;

import java.util.ArrayList;
import java.util.List;

public class DefaultProviderFactory implements ProviderFactory {
	private final LoginManager session;

	public DefaultProviderFactory(final LoginManager session) {
		this.session = session;
	}

	@Override
	public List createProviders(final WindowPlacer windowPlacer) {
		final List providers = new ArrayList();
		providers.add(new SelfLimitDecorator(this.session));
		return providers;
	}
}
