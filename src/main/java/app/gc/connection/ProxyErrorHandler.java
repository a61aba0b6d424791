/*
 * Ignores invocation reports and rethrows any reported error wrapped in a RuntimeException.
 */
package app.gc.connection;

import java.lang.reflect.Method;

import proxy2.ProxyListener;

public class ProxyErrorHandler implements ProxyListener {

	@Override
	public void onInvoked(Method m, Object o) {
	}

	@Override
	public void onError(Throwable error) {
		throw new RuntimeException(error);
	}
}
