/*
 * Before delegating, replaces each listener with what a ProxyHandler built on the given executor
 * returns from transform. Errors that the handler reports go to ProxyErrorHandler.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.gc.api.ConnectionFactory;
import app.listener2.GameListener;
import proxy.Transformer;
import proxy2.ProxyHandler;
import proxy2.TaskExecutor;

public class ProxiedConnectionFactory implements ConnectionFactory {

	private final ConnectionFactory delegate;
	private final Transformer proxy;

	public ProxiedConnectionFactory(ConnectionFactory delegate, TaskExecutor executor) {
		this.delegate = delegate;
		this.proxy = new ProxyHandler(executor, new ProxyErrorHandler());
	}

	@Override
	public ByteMessageListener connect(long gcId, GameListener listener) {
		// The delegate registers the transformed object, so the handle it returns is keyed to that
		// object.
		return delegate.connect(gcId, (GameListener)proxy.transform(listener));
	}
}
