/*
 * Invocation handler for a broadcaster's proxy: a call to any method named toString returns a
 * label, and every other call reaching handle is broadcast to the listeners and returns null.
 */
package proxy.broadcast;

import java.lang.reflect.Method;
import proxy.handler.DefaultInvocationHandler;

class ProxyHandler extends DefaultInvocationHandler {
	final ProxyBroadcaster broadcaster;

	ProxyHandler(ProxyBroadcaster broadcaster) {
		this.broadcaster = broadcaster;
	}

	protected Object handle(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("toString")) {
			return "{Proxy@" + this.broadcaster + "}";
		}
		this.broadcaster.notifyListeners(method, args);
		return null;
	}
}
