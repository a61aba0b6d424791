/*
 * Builds the open-handler chain used when the client runs as an applet, where every URL scheme
 * name is served by an AppletOpener bound to the hosting applet. Handlers registered through
 * addHandler accumulate in one shared chain. createHandler assembles a fresh chain on each call
 * from the defaults, that shared chain and any handlers the caller supplies.
 */
package app.bootstrap;

import app.address.HandlerChain;
import app.address.OpenHandler;
import app.browser.AppletOpener;
import interceptor.InterceptorFactory;

import java.applet.Applet;

public class AppletHandlerRegistry implements InterceptorFactory {
	private Applet applet;
	private final HandlerChain handlers = new HandlerChain();

	public AppletHandlerRegistry(final Applet argApplet) {
		this.applet = argApplet;
	}

	/**
	 * The result holds the built-in AppletOpeners first, then the registered chain as one entry,
	 * then the arguments in the order given. The method is synchronized with addHandler, so a
	 * registration cannot interleave with assembly.
	 */
	@Override
	public synchronized OpenHandler createHandler(final OpenHandler... handlers) {
		final HandlerChain handlerCoordinator = this.createDefaultHandlers();
		handlerCoordinator.add(this.handlers);
		final OpenHandler[] arr = handlers;
		final int len = handlers.length;

		for (int i = 0; i < len; ++i) {
			final OpenHandler handler = arr[i];
			handlerCoordinator.add(handler);
		}

		return handlerCoordinator;
	}

	@Override
	public synchronized void addHandler(final OpenHandler handler) {
		this.handlers.add(handler);
	}

	private HandlerChain createDefaultHandlers() {
		final HandlerChain defaultHandlerChain = new HandlerChain();
		defaultHandlerChain.add(new AppletOpener("browser:mini", this.applet));
		defaultHandlerChain.add(new AppletOpener("browser:external", this.applet));
		defaultHandlerChain.add(new AppletOpener("browser:embedded", this.applet));
		defaultHandlerChain.add(new AppletOpener("urlmini", this.applet));
		defaultHandlerChain.add(new AppletOpener("urlinternal", this.applet));
		defaultHandlerChain.add(new AppletOpener("urlexternal", this.applet));
		defaultHandlerChain.add(new AppletOpener("urlembedded", this.applet));
		defaultHandlerChain.add(new AppletOpener("url", this.applet));
		return defaultHandlerChain;
	}
}
