/*
 * Runs each method called on a proxied JfxBrowser through FxThreadRunner.runOnFxThread by wrapping
 * it in a ReflectiveCall, and returns that call's result to the caller.
 */
package app.browser2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import util.FxThreadRunner;

final class BrowserInvocationHandler implements InvocationHandler {
	final JfxBrowser owner;
	BrowserInvocationHandler(JfxBrowser owner) {
		this.owner = owner;
	}
	
	public Object invoke(final Object proxy, final Method method,
			final Object[] args) {
		return FxThreadRunner.runOnFxThread(new ReflectiveCall(this, method, args));
	}
}
